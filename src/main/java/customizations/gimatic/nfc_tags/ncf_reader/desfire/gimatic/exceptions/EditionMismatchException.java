/*
 * Unchecked exception whose description becomes its standard message.
 */
package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.exceptions;

public class EditionMismatchException extends RuntimeException {
    public EditionMismatchException(String descr){
        super(descr);
    }
}
