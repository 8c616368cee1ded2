// Stand-in for NXP TapLinx's SecurityException (renamed com.ralvelor.nfclib.exceptions): the exception for a failed cryptographic operation.
package com.ralvelor.nfclib.exceptions;

public class SecurityException extends NxpNfcLibException {
    public SecurityException(String message) {
        super(message);
    }
}
