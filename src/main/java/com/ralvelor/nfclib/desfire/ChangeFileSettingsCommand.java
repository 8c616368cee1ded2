/*
 * Builds the ChangeFileSettings command (INS 0x5F) for one file. The file number goes in the
 * header and the serialized new settings go in the data. Transaction MAC and NTAG 424 settings get
 * extra flag bits and fields added. Authentication and the communication mode in both directions
 * depend only on the new settings' change-access value. handleResponse checks the status word,
 * stores the response data and marks the command completed.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode;
import com.ralvelor.nfclib.desfire.MFPDESFireFile.FileSettings;
import com.ralvelor.nfclib.desfire.MFPDESFireFile.FileType;
import com.ralvelor.nfclib.desfire.MFPDESFireFile.TransactionMACFileSettings;

/**
 * Command for ChangeFileSettings.
 */
final class ChangeFileSettingsCommand extends AbstractCommand{
	
	/**
	 * Raw response data from handleResponse, returned by getResponseData; null until a response
	 * has been handled.
	 */
	private byte[] cachedResponse;
	private final int fileNo;
	private FileSettings newFileSettings;
	private FileSettings fileSettings;
	
   	/**
   	 * Constructor.
   	 *
   	 * @param fileNo the file no
   	 * @param oldFileSettings the old file settings
   	 * @param newFileSettings the new file settings
   	 */
	ChangeFileSettingsCommand(int fileNo, FileSettings oldFileSettings,
   			FileSettings newFileSettings) {
   		this.fileNo = fileNo;
   		this.fileSettings = oldFileSettings;
   		this.newFileSettings = newFileSettings;
	}

	@Override
	public final CommandApdu buildCommand() {
		CommandApdu cmd = new CommandApdu((byte) 0x90, (byte) 0x5F, (byte) 0x00, (byte) 0x00);
		byte[] cmdData = new byte[1];
		cmdData[0] = (byte)fileNo;
		cmd.setHeader(cmdData);
		// The serialized array is changed in place and may be replaced below, so the order
		// matters. Flag bits are ORed into byte 0 before the TMC limit is appended, and both
		// happen before the NTAG helpers rewrite the array.
		byte[] newFileSettingsData = FileSettings.toByteArray(newFileSettings);
		if (newFileSettings.getFileType() == FileType.TRANSACTION_MAC_FILE) {
			TransactionMACFileSettings m = (TransactionMACFileSettings) newFileSettings;
			byte b;
			if(m.isExcludeUnAuthenticatedOpEnabled())
			{
				// Example: if byte 0 is 0x03 and both options are enabled, 0x10 and then 0x20 are
				// ORed in, giving 0x33.
				b = (byte) (newFileSettingsData[0] | ((byte) 0x10));
				newFileSettingsData[0] = b;
			}
			if(m.isTMCLimitConfigEnabled())
			{
				b = (byte) (newFileSettingsData[0] | ((byte) 0x20));
				newFileSettingsData[0] = b;
			}
			if(m.isTMCLimitConfigEnabled())
			{
				// The TMC limit bytes go after the settings bytes, whose first byte already
				// carries both flag bits.
				newFileSettingsData = CustomModules.getUtility().append(new byte[][] {newFileSettingsData, m.getTMCLimit()});
			}
		}
		// The two instanceof checks run independently. Each helper receives the array built so
		// far, and its result replaces it.
		if(newFileSettings instanceof NTAG424DNAFileSettings)
			newFileSettingsData = NTAG424DNAFileSettingsHelper.generateFileSettingBitMapForNTAG424DNA(newFileSettingsData,newFileSettings);
		if(newFileSettings instanceof NTAG424DNATTFileSettings)
		{
			newFileSettingsData = NTAG424DNATTFileSettingsHelper.generateFileSettingBitMapForNTAG424DNATT(newFileSettingsData,newFileSettings);
		}
		cmd.setData(newFileSettingsData);
		return cmd;
	}

	@Override
	public final boolean requiresAuthentication() {
		// Only the new change-access value is checked; the old settings play no part. 0x0E means
		// no authentication and Plain in both directions, and any other value means authentication
		// and Encrypted in both directions.
		if(newFileSettings.getChangeAccess() != 0x0E)
		{
			return true;
		}
		else 
			return false;
	}

	@Override
	public final CommunicationMode getReadCommunicationMode(boolean includeMACByte) {
		if(newFileSettings.getChangeAccess() != 0x0E)
		{
			return CommunicationMode.Encrypted;
		}
		else 
			return CommunicationMode.Plain;
	}

	@Override
	public final CommunicationMode getWriteCommunicationMode(boolean appendMACByte) {
		if(newFileSettings.getChangeAccess() != 0x0E)
		{
			return CommunicationMode.Encrypted;
		}
		else 
			return CommunicationMode.Plain;
	}

	@Override
	public final Object getResponseData() {
		return cachedResponse;
	}

	@Override
	public final void handleResponse(ResponseApdu rspAPDU) {
		Apdu.checkStatus(rspAPDU.getStatus());
		cachedResponse = rspAPDU.getData();
		setCompleted(true);
	}

}
