package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic;

/**
 * Write tag flow checkpoints class
 */
public enum DesfireWriteStatusEnum {

    Success,
    Fail,
    NotChanged
}
