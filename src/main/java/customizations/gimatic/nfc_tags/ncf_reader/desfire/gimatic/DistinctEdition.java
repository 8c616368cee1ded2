package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic;

/**
 * Edition of a part in the part list (6 bits on the tag: 0..63)
 */
public class DistinctEdition {

    public int Value;

    /**
     * Leaves Value at 0.
     */
    public DistinctEdition() {
    }

    public DistinctEdition(String edition) {
        try {
            // Any integer is accepted. Non-numeric text becomes EditionException with the original
            // text, while null throws NullPointerException from trim.
            Value = Integer.parseInt(edition.trim());
        } catch (NumberFormatException e) {
            throw new EditionException(edition);
        }
    }

    @Override
    public String toString() {
        return Integer.toString(Value);
    }
}
