// Stand-in for NXP TapLinx's IKeyData (renamed com.ralvelor.nfclib.interfaces): a key handed to the library
// (defaultimpl.KeyData holds the javax.crypto Key).
package com.ralvelor.nfclib.interfaces;

public interface IKeyData {
}
