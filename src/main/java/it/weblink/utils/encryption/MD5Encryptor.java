package it.weblink.utils.encryption;

import it.weblink.utils.MD5Helper;

/**
 * MD5 of the text followed by the key.
 */
public class MD5Encryptor implements StringEncryptor {

    private final String key;

    public MD5Encryptor(String key) {
        this.key = key;
    }

    @Override
    public String encrypt(String text) {
        // The key is appended after the text: "abc" with key "k" hashes "abck".
        return MD5Helper.encode(text + key);
    }
}
