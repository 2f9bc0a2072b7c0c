/*
 * RC4 encryption and decryption of byte arrays, with string keys taken as UTF-8 bytes. Each call
 * builds a new Cipher, so the keystream restarts on every call, and encrypting twice with the same
 * key gives back the input. Any failure is logged and returns null.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtils {
    public static byte[] decryptRc4(byte[] encrypted, String key) {
        byte[] decrypted = null;

        try {
            decrypted = decryptRc4Bytes(encrypted, key.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logErrorThrowable("EncryptionUtils", "decrypt", e);
        }

        return decrypted;
    }

    public static byte[] decryptRc4Bytes(byte[] encrypted, byte[] key) {
        byte[] decrypted = null;

        try {
            Cipher cipher = Cipher.getInstance("RC4");
            // 2 is Cipher.DECRYPT_MODE; update on this stream cipher returns output of the same
            // length as the input.
            cipher.init(2, new SecretKeySpec(key, "RC4"));
            decrypted = cipher.update(encrypted);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
            AppLogger.logErrorThrowable("EncryptionUtils", "decrypt", e);
        }

        return decrypted;
    }

    public static byte[] encryptRc4(byte[] data, String key) {
        byte[] encrypted = null;

        try {
            encrypted = encryptRc4Bytes(data, key.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logErrorThrowable("EncryptionUtils", "encrypt", e);
        }

        return encrypted;
    }

    public static byte[] encryptRc4Bytes(byte[] data, byte[] key) {
        byte[] encrypted = null;

        try {
            Cipher cipher = Cipher.getInstance("RC4");
            // 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, new SecretKeySpec(key, "RC4"));
            encrypted = cipher.update(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
            AppLogger.logErrorThrowable("EncryptionUtils", "encrypt", e);
        }

        return encrypted;
    }
}
