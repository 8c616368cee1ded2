/*
 * Maps an application number to the repository that reads it. Application 1 is further chosen by
 * tag edition through DesfireApplicationOneFactory, 2 and 3 get fixed repositories, and any other
 * number throws IllegalArgumentException.
 */
package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic;

class DesfireApplicationFactory {
    static DesfireRepository GetDesfireApplication(int application, int edition) {
        switch (application) {
            case 1:
                return DesfireApplicationOneFactory.GetApplication(edition);
            case 2:
                return new DesfireApplicationTwo();
            case 3:
                return new DesfireApplicationThree();
            default:
                throw new IllegalArgumentException();
        }
    }
}
