/*
 * Sends the GetTagTamperStatus command (INS 0xF7) with no header or data. It always requires
 * authentication and uses Encrypted mode in both directions. After the status check, the response
 * bytes are parsed into a TagTamper object, and that object is what getResponseData returns.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode;

/**
 * Reads the tag tamper status.
 */

final class GetTagTamperStatusCommand extends AbstractCommand{
	private final byte p1 = 0x00;
	private final byte p2 = 0x00;
	private byte[] response;
	private TagTamper tamperStatus;
	
	GetTagTamperStatusCommand() {
		
	}
	

	@Override
	public final CommandApdu buildCommand() {
		final CommandApdu cmd = new CommandApdu((byte) 0x90,
				(byte) 0xF7, p1, p2);
		return cmd;
	}

	@Override
	public final CommunicationMode getReadCommunicationMode(boolean includeMACByte) {
		return CommunicationMode.Encrypted;
	}

	@Override
	public final CommunicationMode getWriteCommunicationMode(boolean appendMACByte) {
		return CommunicationMode.Encrypted;
	}

	@Override
	public final void handleResponse(ResponseApdu rspAPDU) {
		Apdu.checkStatus(rspAPDU.getStatus());
        response = rspAPDU.getData();
        tamperStatus = new TagTamper(response);
		setCompleted(true);
	}

	@Override
	public final Object getResponseData() {
		// Returns the parsed TagTamper, not the raw bytes kept in response; null until
		// handleResponse has run.
		return tamperStatus;
	}

	@Override
	public final boolean requiresAuthentication() {
		return true;
	}
}
