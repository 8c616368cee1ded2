// Stand-in for NXP TapLinx's CommandApdu (renamed com.ralvelor.nfclib.desfire): a command APDU (CLA INS P1 P2 + data).
package com.ralvelor.nfclib.desfire;

final class CommandApdu extends Apdu {

    final byte cla;
    final byte ins;
    final byte p1;
    final byte p2;

    CommandApdu(byte cla, byte ins, byte p1, byte p2) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
    }
}
