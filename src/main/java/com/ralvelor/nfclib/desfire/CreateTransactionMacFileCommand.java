/*
 * Builds the command (INS 0xCE) that creates a transaction MAC file together with its key. The
 * header is the file number, the serialized settings and a key-type byte. The data is the TM key
 * followed by its key version. The command always requires authentication, is sent Plain and
 * expects an Encrypted response.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode;
import com.ralvelor.nfclib.desfire.MFPCard.KeyType;
import com.ralvelor.nfclib.desfire.MFPDESFireFile.FileSettings;
import com.ralvelor.nfclib.desfire.MFPDESFireFile.TransactionMACFileSettings;

/**
 * Command to create a transaction MAC file.
 */
final class CreateTransactionMacFileCommand extends AbstractCommand {
	
	private final byte p1 = 0x00;	
	private final byte p2 = 0x00;	
	private final byte[] tmKey;
	private final byte keyNo;
	private final TransactionMACFileSettings settings;
	private byte[] response;

	/**
	 * Constructor.
	 *
	 * @param fileNo the file no
	 * @param fileSettings the file settings
	 * @param tmKey the tmKey
	 */
	CreateTransactionMacFileCommand(int fileNo,
			TransactionMACFileSettings fileSettings, byte[] tmKey) {
		// The keyNo field holds the file number cast to a byte and becomes the first header byte.
		this.keyNo = (byte) fileNo;
		this.tmKey = tmKey;
		this.settings = fileSettings;
	}

	@Override
	public final CommandApdu buildCommand() {

		final CommandApdu cmd = new CommandApdu((byte) 0x90, (byte) 0xCE, p1, p2);

		// set Header
		final byte[] settingsData = FileSettings.toByteArray(settings);
		final byte[] fileNoData = new byte[] { keyNo };
		byte[] cmdData = CustomModules.getUtility().append(new byte[][] {fileNoData, settingsData});
		// indicate if aes or des
		int aesKeyType = 0x00;
		if (settings.getKeyType() == KeyType.AES) {
			aesKeyType = 0x02;
		}
		cmdData = CustomModules.getUtility().append(cmdData, (byte) aesKeyType);
		cmd.setHeader(cmdData);

		// set payload
		byte[] b = tmKey;
		// The key version is appended after the key bytes; for example, a 16-byte key gives 17
		// data bytes.
		b = CustomModules.getUtility().append(b, settings.getTmKeyVersion());
		cmd.setData(b);

		return cmd;
	}

	@Override
	public final CommunicationMode getReadCommunicationMode(boolean includeMACByte) {
		return CommunicationMode.Encrypted;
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
