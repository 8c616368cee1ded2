/*
 * Sends the given bytes in reversed order as the data of an ISO 7816-4 SELECT (CLA 0x00, INS 0xA4,
 * P1 0x00). It needs no authentication and uses Plain mode both ways. Handling the response resets
 * the session state before the status check, then keeps the response data.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode;

/**
 * Sends the given data in reversed byte order.
 */
final class WriteReversedDataCommand extends AbstractCommand{
		
	private byte[] data;
	private byte response[];

	/**
	 * Constructor.
	 *
	 * @param data data to be sent in reversed order
	 */
	WriteReversedDataCommand(byte[] data) {
		this.data = data;
	}

	@Override
	public final CommandApdu buildCommand() {

		// Reverse the byte contents
		data = CustomModules.getUtility().reverseBytes(data);

		final CommandApdu cmd = new CommandApdu((byte) 0x0, (byte) 0xA4, (byte) 0x00, (byte) 0x00);
		cmd.setData(data);
		return cmd;
	}

	@Override
	public final CommunicationMode getReadCommunicationMode(boolean includeMACByte) {
		return CommunicationMode.Plain;
	}

	@Override
	public final CommunicationMode getWriteCommunicationMode(boolean appendMACByte) {
		return CommunicationMode.Plain;
	}

	@Override
	public final Object getResponseData() {
		return response;
	}

	@Override
	public final void handleResponse(ResponseApdu rspAPDU) {
		// The reset comes before the status check, so the session is cleared whatever status the
		// card returns.
		SessionState.getInstance().reset();
		Apdu.checkStatus(rspAPDU.getStatus());
		response = rspAPDU.getData();
		setCompleted(true);
	}

	@Override
	public final boolean requiresAuthentication() {
		return false;
	}
}
