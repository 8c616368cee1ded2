// Stand-in for NXP TapLinx's NxpNfcLibException (renamed com.ralvelor.nfclib.exceptions): the library's base exception (unchecked).
package com.ralvelor.nfclib.exceptions;

public class NxpNfcLibException extends RuntimeException {
    public NxpNfcLibException(String message) {
        super(message);
    }
}
