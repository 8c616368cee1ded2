// Stand-in for NXP TapLinx's NTAG424DNATTFileSettingsHelper (renamed com.ralvelor.nfclib.desfire): adds the NTAG 424 DNA TagTamper secure dynamic
// messaging (SDM) options to file settings bytes. The stand-in's NTAG424DNATTFileSettings carries no SDM options, so the
// file settings bytes stay as they are.
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.desfire.MFPDESFireFile.FileSettings;

final class NTAG424DNATTFileSettingsHelper {
    static byte[] generateFileSettingBitMapForNTAG424DNATT(byte[] fileSettingsBytes, FileSettings settings) {
        return fileSettingsBytes;
    }
}
