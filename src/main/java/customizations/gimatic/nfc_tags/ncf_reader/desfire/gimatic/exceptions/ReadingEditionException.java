/*
 * Unchecked exception raised while reading, carrying a description as its message.
 */
package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.exceptions;

/**
 * Custom exception for edition
 */
public class ReadingEditionException extends RuntimeException {
    public ReadingEditionException(String descr){
        super(descr);
    }
}
