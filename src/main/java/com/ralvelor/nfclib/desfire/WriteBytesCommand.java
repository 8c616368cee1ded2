/*
 * Sends the payload as the data of an ISO 7816-4 SELECT (CLA 0x00, INS 0xA4) with P1 0x04, which
 * selects by DF name. It needs no authentication and uses Plain mode both ways. Handling the
 * response resets the session state and keeps the response data.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode;

/**
 * Sends the given payload with a plain ISO command (P1 0x04).
 */
final class WriteBytesCommand extends AbstractCommand{
	
	private final byte p1 = 0x04;
	private final byte p2 = 0x00;
	private byte response[];
	private final byte[] payload;
	
	/**
	 * Constructor.
	 *
	 * @param payload the data to be written
	 */
	WriteBytesCommand(byte[] payload) {
		this.payload = payload;
	}
	

	@Override
	public final CommandApdu buildCommand() {
		
		final CommandApdu cmd = new CommandApdu((byte) 0, (byte) 0xA4, p1, p2);
		cmd.setData(payload);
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
		// The session is reset before the status check, so it is cleared whatever status the card
		// returns.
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
