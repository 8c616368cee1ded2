/*
 * Builds a StringEncryptor for a given EncryptorType. Only md5 is handled, as an MD5Encryptor with
 * a fixed key; anything else, including null, returns null.
 */
package it.weblink.user;

import it.weblink.utils.encryption.MD5Encryptor;
import it.weblink.utils.encryption.StringEncryptor;

public class PasswordEncryptorFactory {

    public enum EncryptorType {
        md5
    }

    private final static String MD5_KEY = "<MD5_KEY>";

    public static StringEncryptor makeEncryptor(EncryptorType encryptorType) {
        if (encryptorType == EncryptorType.md5) {
            return new MD5Encryptor(MD5_KEY);
        }
        return null;
    }
}
