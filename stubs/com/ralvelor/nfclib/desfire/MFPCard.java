// Stand-in for NXP TapLinx's MFPCard (renamed com.ralvelor.nfclib.desfire): here only its communication modes and key
// types.
package com.ralvelor.nfclib.desfire;

public class MFPCard {
    public enum CommunicationMode { Plain, MAC, Encrypted, Unknown }

    public enum KeyType { AES }
}
