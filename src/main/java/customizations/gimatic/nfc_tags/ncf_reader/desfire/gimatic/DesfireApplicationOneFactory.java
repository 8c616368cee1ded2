/*
 * Chooses the application-one handler by version: 0 gives DesfireApplicationOneV0, 1 gives
 * DesfireApplicationOneV1, and any other value throws IllegalArgumentException.
 */
package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic;

class DesfireApplicationOneFactory {
    static DesfireRepository GetApplication(int version)
    {
        switch (version) {
            case 0:
                return new DesfireApplicationOneV0();
            case 1:
                return new DesfireApplicationOneV1();
            default:
                throw new IllegalArgumentException();
        }
    }
}
