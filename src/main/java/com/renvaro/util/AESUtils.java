package com.renvaro.util;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request/response encryption of the account calls: AES-256-CBC with PKCS#7 padding, the key
 * is the SHA-256 of the password (the app name), the IV is sixteen zero bytes, and the cipher text
 * travels as Base64 without line breaks.
 */
public class AESUtils {

    private static final String TAG = "AESUtils";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static boolean DEBUG_LOG_ENABLED = false;

    private static Cipher cipher(int mode, String password) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(UTF8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return cipher;
    }

    public static String encrypt(String password, String message) throws GeneralSecurityException {
        if (DEBUG_LOG_ENABLED)
            Log.d(TAG, "encrypt: " + message);
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, password).doFinal(message.getBytes(UTF8)), Base64.NO_WRAP);
    }

    public static String decrypt(String password, String base64EncodedCipherText) throws GeneralSecurityException {
        String message = new String(cipher(Cipher.DECRYPT_MODE, password).doFinal(Base64.decode(base64EncodedCipherText, Base64.NO_WRAP)), UTF8);
        if (DEBUG_LOG_ENABLED)
            Log.d(TAG, "decrypt: " + message);
        return message;
    }
}
