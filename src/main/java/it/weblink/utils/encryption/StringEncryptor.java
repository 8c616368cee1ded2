/*
 * Contract for turning a text into an encoded string; MD5Encryptor is one implementation.
 */
package it.weblink.utils.encryption;

public interface StringEncryptor {

    String encrypt(String text);
}
