/*
 * Hashes a string with MD5 over its UTF-8 bytes and returns the digest as lowercase hexadecimal.
 */
package it.weblink.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public class MD5Helper {

    public static String encode(String password) {
        byte[] bytesOfMessage = password.getBytes(StandardCharsets.UTF_8);

        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // If MD5 was unavailable, md is still null here and requireNonNull throws.
        byte[] theDigest = Objects.requireNonNull(md).digest(bytesOfMessage);

        // Signum 1 reads the digest as a positive number, so toString(16) gives no minus sign.
        BigInteger bigInt = new BigInteger(1, theDigest);
        String hashText = bigInt.toString(16);

        return hashText;
    }
}
