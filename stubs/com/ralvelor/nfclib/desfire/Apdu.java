// Stand-in for NXP TapLinx's Apdu (renamed com.ralvelor.nfclib.desfire): an ISO 7816 APDU's header and data, and the
// check of a card status word.
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

class Apdu {

    byte[] header;
    byte[] data;

    void setHeader(byte[] header) {
        this.header = header;
    }

    Apdu setData(byte[] data) {
        this.data = data;
        return this;
    }

    byte[] getData() {
        return data;
    }

    // 0x9000 (ISO) and 0x9100 (DESFire native) mean success
    static void checkStatus(int status) {
        if (status != 0x9000 && status != 0x9100)
            throw new NxpNfcLibException(String.format("Card status %04X", status));
    }
}
