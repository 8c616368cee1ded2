/*
 * Builds command INS 0xDF, whose single header byte is a key number and which has no data field.
 * It always requires authentication; the command is sent Plain and the response is read in MAC
 * mode. The response data is stored after the status check and returned by getResponseData.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode;

/**
 * Command that sends a key number to the card.
 */
final class SetKeyConfigCommand extends AbstractCommand{
	private final byte p1 = 0x00;
	private final byte p2 = 0x00;
	private final byte keyNo;
	private byte[] response;

	/**
	 * Constructor.
	 *
	 * @param keyNo the key no
	 */
	SetKeyConfigCommand(int keyNo) {
		// Only the low 8 bits of the key number are kept; for example, 257 becomes 0x01.
		this.keyNo = (byte) keyNo;
	}
	
	@Override
	public final CommandApdu buildCommand() {
		final CommandApdu cmd = new CommandApdu((byte) 0x90, (byte) 0xDF, p1, p2);
		cmd.setHeader(new byte[] { keyNo });
		return cmd;
	}

	@Override
	public final CommunicationMode getReadCommunicationMode(boolean includeMACByte) {
		return CommunicationMode.MAC;
	}

	@Override
	public final CommunicationMode getWriteCommunicationMode(boolean appendMACByte) {
		return CommunicationMode.Plain;
	}

	@Override
	public final void handleResponse(ResponseApdu rspAPDU) {
		Apdu.checkStatus(rspAPDU.getStatus());
		response = rspAPDU.getData();
		setCompleted(true);
	}

	@Override
	public final Object getResponseData() {
		return response;
	}

	@Override
	public final boolean requiresAuthentication() {
		return true;
	}

}
