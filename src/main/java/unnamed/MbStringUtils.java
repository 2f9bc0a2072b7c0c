/*
 * String helpers: hex conversion in both directions, an MD5 hex digest, trimming that also strips
 * non-breaking spaces, word capitalization and a wildcard check. The hex converters mask Java's
 * signed bytes into two 4-bit halves.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MbStringUtils {
    /**
     * Expects an even-length hex string, and each pair becomes one byte; for example, "1aFF" gives
     * 0x1A and 0xFF (-1). An odd length throws at charAt(i + 1), and a non-hex character counts as
     * -1 and corrupts its byte.
     */
    public static byte[] hexToBytes(String hexNumbers) {
        int numChars = hexNumbers.length();
        byte[] bytes = new byte[numChars / 2];

        for(int i = 0; i < numChars; i += 2) {
            bytes[i / 2] = (byte)((Character.digit(hexNumbers.charAt(i), 16) << 4) + Character.digit(hexNumbers.charAt(i + 1), 16));
        }

        return bytes;
    }

    public static char[] bytesToHexChars(byte[] bytes) {
        char[] hexArray = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        int dataLength = bytes.length;
        char[] hexChars = new char[dataLength << 1];
        int index = 0;

        for(int i = 0; i < dataLength; ++i) {
            // Masking before the shift keeps negative bytes in 0..15; for example, -1 gives 'f'
            // and 'f'. This variant is lowercase, while bytesToHex is uppercase.
            hexChars[index++] = hexArray[(bytes[i] & 240) >>> 4];
            hexChars[index++] = hexArray[bytes[i] & 15];
        }

        return hexChars;
    }

    public static String bytesToHex(byte[] bytes) {
        char[] hexArray = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        StringBuilder hexChars = new StringBuilder(bytes.length * 2);

        for(byte aByte : bytes) {
            hexChars.append(hexArray[(aByte & 240) >> 4]);
            hexChars.append(hexArray[aByte & 15]);
        }

        return hexChars.toString();
    }

    public static boolean containsWildcard(String url) {
        return url != null && (url.contains("*") || url.contains("^"));
    }

    public static String md5(String str) {
        String out;
        try {
            byte[] bytes = str.getBytes("UTF-8");
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(bytes);
            StringBuilder hexString = new StringBuilder();

            for(byte digestByte : digest) {
                // Adding 256 forces three hex digits, and substring(1) drops the leading 1,
                // leaving two digits with a leading zero; for example, 0x0A gives 266, then "10a",
                // then "0a".
                hexString.append(Integer.toString((digestByte & 255) + 256, 16).substring(1));
            }

            out = hexString.toString();
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            // An empty string signals failure.
            out = "";
            AppLogger.logErrorThrowable("MbStringUtils", "stringToMD5String", e);
        }

        return out;
    }

    public static String trimWhitespace(String str) {
        // StringUtils.trim removes characters up to code 32 but not 160, so the loops below strip
        // the remaining spaces and non-breaking spaces; null stays null.
        str = StringUtils.trim(str);
        if(!StringUtils.isEmpty(str)) {
            char[] chars = str.toCharArray();
            int length = chars.length;

            // skip leading and trailing spaces and non-breaking spaces
            int start;
            for(start = 0; start < length && (chars[start] == 32 || chars[start] == 160); ++start) {
                ;
            }

            int stop;
            for(stop = length - 1; stop >= start && (chars[stop] == 32 || chars[stop] == 160); --stop) {
                ;
            }

            str = StringUtils.substring(str, start, stop + 1);
        }

        return str;
    }

    public static String capitalizeWords(String text) {
        if(!StringUtils.isBlank(text)) {
            StringBuilder capitalizedString = new StringBuilder(text.length());
            // Leading whitespace yields an empty first word, which is skipped, and words are
            // rejoined with single spaces; for example, "  hELLO\tWORLD" gives "Hello World".
            String[] words = text.split("\\s+");

            for(String word : words) {
                if(!word.isEmpty()) {
                    if(capitalizedString.length() > 0) {
                        capitalizedString.append(' ');
                    }

                    capitalizedString.append(word.substring(0, 1).toUpperCase());
                    capitalizedString.append(word.substring(1).toLowerCase());
                }
            }

            text = capitalizedString.toString();
        }

        return text;
    }
}
