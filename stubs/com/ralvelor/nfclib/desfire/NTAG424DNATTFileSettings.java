// Stand-in for NXP TapLinx's NTAG424DNATTFileSettings (renamed com.ralvelor.nfclib.desfire): the settings of a NTAG 424 DNA TagTamper data file. The
// stand-in's settings carry no secure dynamic messaging (SDM) options.
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode;
import com.ralvelor.nfclib.desfire.MFPDESFireFile.FileSettings;
import com.ralvelor.nfclib.desfire.MFPDESFireFile.FileType;

public class NTAG424DNATTFileSettings extends FileSettings {
    public NTAG424DNATTFileSettings(CommunicationMode commMode, byte readAccess, byte writeAccess, byte readWriteAccess, byte changeAccess) {
        super(FileType.STANDARD_DATA_FILE, commMode, readAccess, writeAccess, readWriteAccess, changeAccess);
    }
}
