// Stand-in for NXP TapLinx's KeyData (renamed com.ralvelor.nfclib.defaultimpl): an IKeyData holding a javax.crypto Key.
package com.ralvelor.nfclib.defaultimpl;

import com.ralvelor.nfclib.interfaces.IKeyData;

import java.security.Key;

public class KeyData implements IKeyData {

    private Key key;

    public Key getKey() {
        return key;
    }

    public void setKey(Key key) {
        this.key = key;
    }
}
