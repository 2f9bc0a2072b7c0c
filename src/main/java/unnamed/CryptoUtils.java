package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Encoding of the values the app sends or receives in URLs and labels, and the byte form of the
 * keys the database patches are encrypted under.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    /**
     * URL-encodes the text as UTF-8.
     */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The version as it goes into a download URL path.
     */
    public static String encodeVersion(String version) {
        return encode(version);
    }

    /**
     * URL-decodes a licence key as a deep link carries it; null for a key that is empty or
     * not validly encoded.
     */
    public static String decodeLicenseKey(String key) {
        if (key == null) {
            return null;
        }
        try {
            String decoded = URLDecoder.decode(key, "UTF-8").trim();
            return decoded.isEmpty() ? null : decoded;
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The key's UTF-8 bytes, as EncryptionUtils turns a string key into bytes.
     */
    public static byte[] keyFromString(String key) {
        try {
            return key.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
