// Stand-in for NXP TapLinx's IDESFireEV2 (renamed com.ralvelor.nfclib.desfire): the MIFARE DESFire EV2 commands the
// app uses. DESFireEV2Card implements it over an in-memory card.
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IReader;

public interface IDESFireEV2 extends IDESFireEV1 {
    IReader getReader();

    void selectApplication(int applicationId);

    // EV2 authentication with key number cardKeyNumber of the selected application; throws when the key is wrong
    void authenticateEV2First(int cardKeyNumber, IKeyData keyData, byte[] pcdCap2In);

    byte[] getUID();

    byte[] readData(int fileNumber, int offset, int length, CommunicationType communicationType, int fileSize);

    void writeData(int fileNumber, int offset, byte[] data, CommunicationType communicationType);

    void commitTransaction();

    void abortTransaction();
}
