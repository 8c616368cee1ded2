// Stand-in for NXP TapLinx's NotSupportedException (renamed com.ralvelor.nfclib.exceptions): the exception for an operation the library does not offer.
package com.ralvelor.nfclib.exceptions;

public class NotSupportedException extends NxpNfcLibException {
    public NotSupportedException(String message) {
        super(message);
    }
}
