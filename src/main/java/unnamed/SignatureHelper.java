/*
 * Computes MD5 digests of files, paths, streams and byte arrays, as 32-digit lowercase hex strings
 * or as raw bytes. It also decides whether a file carries one of a fixed list of archive and
 * binary extensions. pathMd5 and fileMd5 both end in streamMd5. When a digest cannot be computed,
 * the failure is logged and signalled by a sentinel: an empty string for hex, null for raw bytes.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureHelper {

    private static final String[] ARCHIVE_EXTENSIONS = {".apk", ".dex", ".odex", ".so", ".bin", ".jar", ".zip"};

    /**
     * Returns an empty string for a null or unreadable file. Otherwise it hashes the file through
     * streamMd5 and closes the stream in finally, logging close errors without passing them on.
     */
    public static String fileMd5(File file) {
        if (file == null || !file.canRead()) {
            return "";
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            return streamMd5(fis);
        } catch (Exception e) {
            AppLogger.logErrorWithTag("getFileMd5", e);
            return "";
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    AppLogger.logErrorWithTag("getFileMd5", e);
                }
            }
        }
    }

    /**
     * Reads the stream to its end in 8 KB chunks and leaves it open, so the caller still owns it.
     * Returns an empty string when MD5 is unavailable or a read fails.
     */
    public static String streamMd5(InputStream in) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                md.update(buf, 0, len);
            }
            byte[] digest = md.digest();
            // Signum 1 makes the 16 digest bytes a non-negative number, and %032x left-pads it
            // with zeros, so a digest starting with 0x00 still gives 32 digits.
            BigInteger bi = new BigInteger(1, digest);
            md.reset();
            return String.format("%032x", bi);// an MD5 is 32 hex digits
        } catch (NoSuchAlgorithmException e) {
            AppLogger.logErrorWithTag("getMd5From", e);
        } catch (FileNotFoundException e) {
            AppLogger.logErrorWithTag("getMd5From", e);
        } catch (IOException e) {
            AppLogger.logErrorWithTag("getMd5From", e);
        }
        return "";
    }

    public static String pathMd5(String path) {
        File file = null;
        try {
            file = new File(path);
        } catch (NullPointerException e) {
            AppLogger.logErrorThrowable(SignatureHelper.class, "getFileMd5 got a NPE for path=" + path, e);
        }
        return fileMd5(file);
    }

    public static String bytesMd5(byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            md.update(bytes, 0, bytes.length);
            byte[] digest = md.digest();
            BigInteger bi = new BigInteger(1, digest);
            return String.format("%032x", bi);
        } catch (NoSuchAlgorithmException e) {
            AppLogger.logErrorWithTag("getMd5", e);
        }
        return "";
    }

    /**
     * Accepts only readable regular files whose path ends, ignoring case, in one of
     * ARCHIVE_EXTENSIONS, e.g. "Base.APK". A file named mtptemp.apk, in any case, is always
     * rejected.
     */
    public static boolean isInstallableFile(File file) {
        if (!file.canRead() || !file.isFile() || StringUtils.isEmpty(file.getPath()) || "mtptemp.apk".equalsIgnoreCase(file.getName())) {
            return false;
        }
        for (String extension : ARCHIVE_EXTENSIONS) {
            if (StringUtils.endsWithIgnoreCase(file.getPath(), extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Computes the same digest as bytesMd5 but returns the 16 raw bytes, or null if MD5 is
     * unavailable.
     */
    public static byte[] md5Digest(byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            md.update(bytes, 0, bytes.length);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            AppLogger.logErrorWithTag("getMd5Bytes", e);
        }
        return null;
    }
}
