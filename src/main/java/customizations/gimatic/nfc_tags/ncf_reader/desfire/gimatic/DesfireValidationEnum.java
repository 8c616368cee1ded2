/*
 * Validation outcomes, each holding a localized message template read once when the enum is first
 * loaded. addParam can fill the template, and toString returns the filled text.
 */
package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic;

import it.weblink.firebase.R;

import menu.MyApplication;

public enum DesfireValidationEnum {

    Init(""),
    NotChanged(""),
    Success(MyApplication.getContext().getString(R.string.validation_success)),
    ValueNotFound(MyApplication.getContext().getString(R.string.validation_notfound)),
    CharsLimit(MyApplication.getContext().getString(R.string.validation_charlimit)),
    InvalidURL(MyApplication.getContext().getString(R.string.validation_invalidurl)),
    VersionNotFound(MyApplication.getContext().getString(R.string.validation_version_notfound)),
    VersionOutOfRange(MyApplication.getContext().getString(R.string.validation_version_outrange)),
    ValueOutOfRange(MyApplication.getContext().getString(R.string.validation_value_outrange)),
    WriteError(MyApplication.getContext().getString(R.string.validation_writeerror));

    private final String text;
    private String value;

    //constructor
    DesfireValidationEnum(String value) {
        this.text = this.value = value;
    }

    /**
     * Formats the template with param and stores the result on the shared constant. Every later
     * toString of that constant returns this text until the next addParam. Init and NotChanged
     * stay empty.
     */
    public DesfireValidationEnum addParam(String param) {
        this.value = String.format(this.text, param);
        return this;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
