/*
 * Builds the ClearRecordFile command (INS 0xEB), whose only header byte is the record number; it
 * has no data field. The three access bytes decide whether authentication is needed and whether
 * the caller's communication mode or Plain is used. The same test is applied in all three methods.
 * handleResponse logs the response, checks its status and stores its data.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode;
import com.ralvelor.nfclib.interfaces.ILogger;

/**
 * Command for ClearRecordFile.
 */

final class ClearRecordFileCommand extends AbstractCommand{
	private final byte readAccess;
	private final int recordNo;
	private byte[] response = null;
	private final CommunicationMode commMode;
	private final byte writeAccess;
	private final byte changeAccess;
	private final ILogger logger;
	
	/**
	 * Constructor.
	 *
	 * @param recordNo the record no
	 * @param commMode the comm mode
	 * @param writeAccess the write access
	 * @param readAccess the read access
	 * @param changeAccess the change access
	 */
	ClearRecordFileCommand(int recordNo, CommunicationMode commMode, byte writeAccess, byte readAccess, byte changeAccess) {
		this.recordNo = recordNo;
		this.commMode = commMode;
		this.writeAccess = writeAccess;
		this.readAccess = readAccess;
		this.changeAccess = changeAccess;
		logger = LibraryManager.getInstance().getLogger();
	}

	@Override
	public final CommandApdu buildCommand() {
		final CommandApdu cmd = new CommandApdu((byte) 0x90, (byte) 0xEB, (byte) 0x00, (byte) 0x00);
		final byte[] cmdData = new byte[1];
		// The record number is cast to a byte, so only its low 8 bits are sent.
		cmdData[0] = (byte)recordNo;
		cmd.setHeader(cmdData);
		return cmd;
	}

	@Override
	public final void handleResponse(ResponseApdu rspAPDU) {
		// The response is logged before the status check, so responses with an error status also
		// appear in the debug log.
		logger.log(ILogger.LogLevel.DEBUG, "MFPClearRecordFileCommand","Clear Record File Response APDU:" + rspAPDU);
		Apdu.checkStatus(rspAPDU.getStatus());
		response = rspAPDU.getData();
		setCompleted(true);
	}

	@Override
	public final boolean requiresAuthentication() {
		// Authentication is needed when read access is not 0x0E, or when neither write nor change
		// access is 0x0E. Example: read 0x0E, write 0x01, change 0x0E gives false; read 0x0E,
		// write 0x01, change 0x02 gives true.
		if (readAccess != 0x0E  || (writeAccess != 0x0E && changeAccess != 0x0E)) {
			return true;
		}
		return false;
	}

	@Override
	public final CommunicationMode getReadCommunicationMode(boolean includeMACByte) {
		// Uses the same condition as requiresAuthentication, so the caller's commMode applies
		// exactly when authentication is required; otherwise Plain is used.
		if (readAccess != 0x0E  || (writeAccess != 0x0E && changeAccess != 0x0E)) {
			return commMode;
		}else{
			return CommunicationMode.Plain; 
		}
	}

	@Override
	public final CommunicationMode getWriteCommunicationMode(boolean appendMACByte) {
		if (readAccess != 0x0E  || (writeAccess != 0x0E && changeAccess != 0x0E)) {
			return commMode;
		}else{
			return CommunicationMode.Plain; 
		}
	}

	@Override
	public final Object getResponseData() {
		return response;
	}

}
