// Stand-in for NXP TapLinx's ResponseApdu (renamed com.ralvelor.nfclib.desfire): a card's answer (data + status word).
package com.ralvelor.nfclib.desfire;

final class ResponseApdu extends Apdu {

    private final int status;

    ResponseApdu(byte[] data, int status) {
        setData(data);
        this.status = status;
    }

    int getStatus() {
        return status;
    }
}
