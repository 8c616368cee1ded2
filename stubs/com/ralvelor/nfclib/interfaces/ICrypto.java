// Stand-in for NXP TapLinx's ICrypto (renamed com.ralvelor.nfclib.interfaces): the block cipher modes of the crypto grams.
package com.ralvelor.nfclib.interfaces;

public interface ICrypto {
    enum CryptAlgoMode { CBC, ECB }
}
