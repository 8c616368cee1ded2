/*
 * Unchecked error whose text only toString shows, inside a fixed mapping-error sentence.
 */
package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic;

class EditionException extends RuntimeException{

    /**
     * Kept here and not passed to RuntimeException.
     */
    private String message;
    public EditionException(String text){
        this.message = text;
    }

    @Override
    public String toString(){
        return String.format("Error while mapping string: %s",this.message);
    }
}
