// Stand-in for NXP TapLinx's ICryptoGram (renamed com.ralvelor.nfclib.interfaces): a cipher with padding and CMAC, as
// defaultimpl.AesCryptoGram / DesCryptoGram implement it.
package com.ralvelor.nfclib.interfaces;

public interface ICryptoGram {
    enum PaddingMethod { METHOD1, METHOD2 }

    byte[] encrypt(IKeyData keyData, byte[] initializationVector, byte[] inputData);

    byte[] decrypt(IKeyData keyData, byte[] initializationVector, byte[] inputData);

    byte[] addPadding(byte[] inData, PaddingMethod pad, int origHash);

    byte[] getCMAC(IKeyData keyData, byte[] inputData);

    byte[] getCMAC(IKeyData keyData, byte[] inputData, byte[] initializationVector);

    byte[] getNISTCMAC(IKeyData keyData, byte[] inputData);

    byte[] getNISTCMAC(IKeyData keyData, byte[] inputData, byte[] initializationVector);

    IKeyData getKeyInfo(byte[] keyData);

    int getBlockSize();
}
