// Stand-in for NXP TapLinx's IUtility (renamed com.ralvelor.nfclib.interfaces): byte helpers (CustomModules.getUtility()).
package com.ralvelor.nfclib.interfaces;

public interface IUtility {
    byte[] shiftOneBitLeft(byte[] data);

    byte[] xor(byte[] a, byte[] b);

    byte[] append(byte[] data, byte b);

    byte[] append(byte[][] parts);

    int crc32(byte[] data);

    byte[] intToBytes(int value, int length);

    byte[] reverseBytes(byte[] data);
}
