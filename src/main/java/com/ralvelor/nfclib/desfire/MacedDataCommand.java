/*
 * Sends caller-supplied bytes as the data of command INS 0xC8, with no header. It uses MAC mode in
 * both directions and always requires authentication. handleResponse checks the status, marks the
 * command completed and then keeps the response data. getResponseData returns that data, or null
 * before a response arrives.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode;

/**
 * Sends data with MAC communication mode.
 */
final class MacedDataCommand extends AbstractCommand{
		
	private final byte p1 = 0x00;
	private final byte p2 = 0x00;
	private byte[] data;
	private byte response[];

	/**
	 * Constructor.
	 *
	 * @param data data to be written with MAC
	 */
	MacedDataCommand(byte[] data) {
		this.data = data;
	}

	@Override
	public final CommandApdu buildCommand() {

		final CommandApdu cmd = new CommandApdu((byte) 0x90, (byte) 0xC8, p1, p2);
		cmd.setData(data);
		return cmd;
	}

	@Override
	public final CommunicationMode getReadCommunicationMode(boolean includeMACByte) {
		return CommunicationMode.MAC;
	}

	@Override
	public final CommunicationMode getWriteCommunicationMode(boolean appendMACByte) {
		return CommunicationMode.MAC;
	}

	@Override
	public final Object getResponseData() {
		return response;
	}

	@Override
	public final void handleResponse(ResponseApdu rspAPDU) {
		Apdu.checkStatus(rspAPDU.getStatus());
		setCompleted(true);
		response = rspAPDU.getData();
	}

	@Override
	public final boolean requiresAuthentication() {
		return true;
	}

}
