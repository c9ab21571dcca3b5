package com.evravex.field.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts text (the login password) for the server.
 */
public class AESHelper {

    private AESHelper() {
    }

    /**
     * Encrypts the plain text with a key made from keyText.
     */
    public static String encrypt(String plainText, String keyText) {
        // Scheme: AES/CBC/PKCS5Padding, key = SHA-256(UTF-8 keyText) (32 bytes), random 16-byte IV; output = Base64 NO_WRAP of (IV || ciphertext of UTF-8 plainText).
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(keyText.getBytes(StandardCharsets.UTF_8));
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));

            byte[] output = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, output, 0, iv.length);
            System.arraycopy(encrypted, 0, output, iv.length, encrypted.length);
            return Base64.encodeToString(output, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // AES and SHA-256 are part of every Java and Android platform.
            throw new IllegalStateException("AES encryption is not available", e);
        }
    }
}
