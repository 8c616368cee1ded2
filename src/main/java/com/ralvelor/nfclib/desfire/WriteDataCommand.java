/*
 * Builds command INS 0xC4 with the key number as its header byte. For key 0 the data is the given
 * bytes plus the extra byte. For any other key the data is XORed with the mask, the extra byte is
 * appended and a 4-byte CRC32 follows. After the status check, the session state is told that this
 * key changed.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode;

/**
 * Implements the WriteData command.
 */
final class WriteDataCommand extends AbstractCommand{
	
	private int keyNo;
	private byte[] data;
	private byte extraByte;
	private byte[] mask;
	
	/**
	 * Constructor.
	 *
	 * @param keyNo the key no
	 * @param mask the mask
	 * @param data the data
	 * @param extraByte the extra byte
	 */
	WriteDataCommand(int keyNo, byte[] mask, byte[] data, byte extraByte) {
		this.keyNo = keyNo;
		this.mask = mask;
		this.data = data;
		this.extraByte = extraByte;
	}

	@Override
	public final CommandApdu buildCommand() {
		Apdu cmd = new CommandApdu((byte) 0x90, (byte) 0xC4, (byte) 0x00, (byte) 0x00);
		cmd.setHeader(new byte[] { (byte) keyNo });
		byte[] cmdData;
		// When keyNo is 0 the mask is not read and no CRC is added.
		if (keyNo == 0) {
			cmdData = CustomModules.getUtility().append(data, extraByte);
		}else {
			// The CRC is computed before the XOR, so it covers the unmasked bytes. Example: 16
			// data bytes give 16 + 1 + 4 = 21 bytes of command data.
			int crc = CustomModules.getUtility().crc32(data);
			cmdData = CustomModules.getUtility().xor(data, mask);
			cmdData = CustomModules.getUtility().append(cmdData, extraByte);
			cmdData = CustomModules.getUtility().append(new byte[][] {cmdData, CustomModules.getUtility().intToBytes(crc, 4)});
		}
		return (CommandApdu) cmd.setData(cmdData);
	}

	@Override
	public final CommunicationMode getReadCommunicationMode(boolean includeMACByte) {
		return CommunicationMode.Encrypted;
	}

	@Override
	public final boolean requiresAuthentication() {
		return true; 
	}

	@Override
	public final CommunicationMode getWriteCommunicationMode(boolean appendMACByte) {
		return CommunicationMode.Plain;
	}

	@Override
	public final Object getResponseData() {
		// This command yields no response data, so this always returns null.
		return null;
	}

	@Override
	public final void handleResponse(ResponseApdu rspAPDU) {
		Apdu.checkStatus(rspAPDU.getStatus());
		setCompleted(true);
		// The session is notified only after checkStatus has returned and the command is marked
		// completed.
		SessionState.getInstance().onKeyChanged(keyNo);
	}


}
