// Stand-in for NXP TapLinx's TagTamper (renamed com.ralvelor.nfclib.desfire): the tag tamper status a card answered.
package com.ralvelor.nfclib.desfire;

final class TagTamper {

    private final byte[] status;

    TagTamper(byte[] status) {
        this.status = status;
    }
}
