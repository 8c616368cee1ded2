// Stand-in for NXP TapLinx's IReader (renamed com.ralvelor.nfclib.interfaces): the NFC link to the card in the field.
package com.ralvelor.nfclib.interfaces;

public interface IReader {
    class ProtocolDetails {
        public byte[] uid;
    }

    void connect();

    boolean isConnected();

    void setTimeout(long milliseconds);

    void close();

    ProtocolDetails getProtocolDetails();
}
