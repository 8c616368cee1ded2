package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode;
import com.ralvelor.nfclib.interfaces.IUtility;

/**
 * Helper class to read data in chunks.
 * <p>
 * Data longer than one chunk, or of unspecified length, is read with two
 * successive commands whose responses are concatenated.
 */
final class ChunkedTransferHelper {
    private CustomModules modules;
	
	private final int maxChunkSize = 239;
	
	private final int maxChunkSizeLegacy = 247;

	/**
	 * Constructor.
	 *
	 * @param modules the custom modules
	 */
	ChunkedTransferHelper(CustomModules modules) {
        this.modules = modules;
	}

	/**
	 * Reads data in chunks of 239 bytes if the session reports extended
	 * frame mode, otherwise in chunks of 247 bytes.
	 * 
	 * @param cmd INS to be sent
	 * @param length length of the data to be read
	 * @param offset offset
	 * @param nTAG424DNATTFileSettings the file settings
	 * @return byte array after concatenating the data
	 */
	public static byte[] readChunked(int cmd, int length, int offset,
			NTAG424DNATTFileSettings nTAG424DNATTFileSettings) {
		// Length 0, or a length above one chunk, triggers exactly two reads whose responses are
		// concatenated. Any other length is read with one command.
		boolean extendedFrameMode = SessionState.getInstance().isExtendedFrameMode();
		int maxChunkSizeLocal = 0;
		byte[] finalOutput = null;
		// Example (extended frames, length 300): read 239 at the offset, then 61 at offset+239.
		// With length 0 the reads are 239+16, or 247+8 without extended frames, so 255 bytes are
		// requested in both cases.
		if (extendedFrameMode && (length > 239 || length ==0)) {
			maxChunkSizeLocal = 239;
			for (int i = 0; i < 2; i++) {
				finalOutput = CustomModules.getUtility().append(new byte[][] {finalOutput, (byte[]) CommandExecutor.INS
						.execute(new ReadDataCommand((byte) cmd, offset, maxChunkSizeLocal,nTAG424DNATTFileSettings))});
				// The second read asks for everything left after the first chunk. A length above
				// two chunks is therefore not split further.
				if(length != 0)
				{
					length = length - 239;
					maxChunkSizeLocal = length;
				}
				else
				{
					maxChunkSizeLocal = 16;
				}
				// The offset advances by the full chunk size, even after the last read.
				offset += 239;
			}
		} else if(!extendedFrameMode && (length > 247 || length ==0 )) {
			maxChunkSizeLocal = 247;
			for (int i = 0; i < 2; i++) {
				finalOutput = CustomModules.getUtility().append(new byte[][] {finalOutput,(byte[]) CommandExecutor.INS
						.execute(new ReadDataCommand(
								(byte) cmd, offset, maxChunkSizeLocal,nTAG424DNATTFileSettings))});
				if(length != 0)
				{
					length = length - 247;
					maxChunkSizeLocal = length;
				}
				else
				{
					maxChunkSizeLocal = 8;
				}
				offset += 247;
			}
		}else {
			finalOutput = (byte[]) CommandExecutor.INS.execute(new ReadDataCommand(
					(byte) cmd, offset, length,nTAG424DNATTFileSettings));
		}
		return finalOutput;
	}

	public static byte[] readChunkedWithMode(int cmd, int length, int offset,
			CommunicationMode commMode, byte commOption, byte ins, int level) {
		boolean extendedFrameMode = SessionState.getInstance().isExtendedFrameMode();
		byte[] finalOutput = null;
		// Splits the same way as readChunked and passes the communication mode, option, ins and
		// level unchanged to each read.
		if (extendedFrameMode && (length > 239 || length ==0)) {
			int maxChunkSizeLocal = 239;
			for (int i = 0; i < 2; i++) {
				IUtility utility = CustomModules.getUtility();
				finalOutput = utility.append(new byte[][] {finalOutput, (byte[]) CommandExecutor.INS
						.execute(new ReadDataCommand((byte) cmd, offset, maxChunkSizeLocal, commMode,
								commOption, ins, level))});
				if(length != 0)
				{
					length = length - 239;
					maxChunkSizeLocal = length;
				}
				else
				{
					maxChunkSizeLocal = 16;
				}
				offset += 239;
			}
		} else if (!extendedFrameMode && (length > 247 || length ==0)) {
			int maxChunkSizeLocal = 247;
			for (int i = 0; i < 2; i++) {
				IUtility utility = CustomModules.getUtility();
				finalOutput = utility.append(new byte[][] {finalOutput, (byte[]) CommandExecutor.INS
						.execute(new ReadDataCommand((byte) cmd, offset, maxChunkSizeLocal, commMode, commOption,
								ins, level))});
				if(length != 0)
				{
					length = length - 247;
					maxChunkSizeLocal = length;
				}
				else
				{
					maxChunkSizeLocal = 8;
				}
				
				offset += 247;
			}
		} else {
			finalOutput = (byte[]) CommandExecutor.INS.execute(new ReadDataCommand((byte) cmd, offset, length, commMode,
					commOption, ins, level));
		}
		return finalOutput;
	}

}
