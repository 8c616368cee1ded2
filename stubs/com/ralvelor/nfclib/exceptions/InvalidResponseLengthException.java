// Stand-in for NXP TapLinx's InvalidResponseLengthException (renamed com.ralvelor.nfclib.exceptions): the exception for a card answer of the wrong length.
package com.ralvelor.nfclib.exceptions;

public class InvalidResponseLengthException extends NxpNfcLibException {
    public InvalidResponseLengthException(String message) {
        super(message);
    }
}
