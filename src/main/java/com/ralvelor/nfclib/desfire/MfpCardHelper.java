package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode;
import com.ralvelor.nfclib.interfaces.IReader;

/**
 * The Class MfpCardHelper.
 */
final class MfpCardHelper {

    /** The modules. */
    private CustomModules modules;
	/**
	 * Maps communication mode bit values to {@link CommunicationMode}.
	 * <p>Converts the two low bits of the given byte to a CommunicationMode.</p>
	 * @param b1 communication mode as byte
	 * @return CommunicationMode mapped communication mode.
	 */
	static CommunicationMode toCommunicationMode(byte b1) {
		// Only bits 0 and 1 are used. For example, 0x13 maps to Encrypted, and bit value 2 maps to
		// Unknown.
		switch ((byte) (b1 & 0x03)) {
		case 0:
			return CommunicationMode.Plain;
		case 1:
			return CommunicationMode.MAC;
		case 3:
			return CommunicationMode.Encrypted;
		default:
			return CommunicationMode.Unknown;
		}
	}

	/** Instantiates a new mfp card helper. */
	MfpCardHelper() {}

	/**
	 * Instantiates a new mfp card helper.
	 *
	 * @param modules the modules
	 */
	public MfpCardHelper(CustomModules modules){
        this.modules = modules;
	}

	/**
	 * Get the Uid of the Currently connected card.
	 *
	 * @return UID is returned.
	 */
	public final byte[] getUid(){
		// Needs the constructor that takes modules, since modules is null otherwise. Returns null
		// when there is no reader or no protocol details.
		IReader reader = modules.getTransceive().getReader();
		if(reader != null && reader.getProtocolDetails() != null){
			return reader.getProtocolDetails().uid;
		}
		return null;
	}
}
