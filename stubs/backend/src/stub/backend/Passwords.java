/*
 * Backend stand-in (see BackendStandIn): reads the password that the app's utils/AESHelper
 * encrypted with the key of R.string.appek (the same local key is in seed.json, settings.appKey).
 */
package stub.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Passwords {

    private Passwords() {
    }

    /**
     * The mirror of AESHelper.encrypt: Base64 of (16-byte IV, then AES/CBC/PKCS5Padding ciphertext),
     * the key being SHA-256 of the key text.
     */
    static String decrypt(String encrypted, JsonObject settings) throws Exception {
        if (encrypted == null)
            return null;
        byte[] bytes = Base64.getDecoder().decode(encrypted);
        byte[] key = MessageDigest.getInstance("SHA-256").digest(Data.text(settings, "appKey").getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(bytes, 0, 16));
        return new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
    }
}
