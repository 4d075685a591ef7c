/*
 * Encrypts text with AES in CBC mode with PKCS5 padding under a fixed key and IV; bytesToHex turns
 * the result into lowercase hex.
 */
package com.renvaro.util;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128-CBC with this class's own key and IV, for the hex-encoded share parameters.
 */
public class MCrypt {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * The key is sixteen UTF-8 bytes, which selects AES-128. The IV must be one block long, also
     * sixteen bytes.
     */
    private static final byte[] KEY = "renvaro-share-ky".getBytes(UTF8);
    private static final byte[] IV = "renvaro-share-iv".getBytes(UTF8);

    public byte[] encrypt(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher.doFinal(text.getBytes(UTF8));
    }

    public String bytesToHex(byte[] data) {
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking gives a value from 0 to 255, so each byte becomes exactly two digits: -1
            // becomes 255, which prints as "ff", and 10 prints as "0a".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
