/*
 * Compresses bytes to gzip and inflates gzip or raw zlib data back into byte arrays, all in
 * memory. Failures are logged or reported instead of thrown. Compression then returns whatever
 * bytes were produced, and decompression returns null, which is also its result for null or empty
 * input.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.Inflater;

import org.malwarebytes.antimalwarf.common.statistics.nebula.error.UniqueErr;

public class CompressionUtils {
    public static byte[] gzipCompress(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            // close writes the gzip trailer, so it must run before toByteArray or the output would
            // be incomplete.
            GZIPOutputStream gzipOut = new GZIPOutputStream(out);
            gzipOut.write(data);
            gzipOut.close();
        } catch (IOException e) {
            ErrorReporter.reportException(UniqueErr.FAILED_GZIP_COMPRESSION, e);
        }

        return out.toByteArray();
    }

    public static byte[] gzipDecompress(byte[] compressed) {
        byte[] result = null;

        if (compressed != null && compressed.length != 0) {
            ByteArrayInputStream byteIn = null;
            GZIPInputStream gzipIn = null;

            try {
                byteIn = new ByteArrayInputStream(compressed);
                gzipIn = new GZIPInputStream(byteIn);
                result = StreamUtils.readFully(gzipIn);
            } catch (IOException e) {
                AppLogger.logErrorThrowable(CompressionUtils.class, "decompressGzip", e);
            } finally {
                // Closed in reverse order of creation; either stream may still be null if its
                // construction failed.
                StreamUtils.closeQuietly(gzipIn);
                StreamUtils.closeQuietly(byteIn);
            }
        }

        return result;
    }

    public static byte[] zlibDecompress(byte[] data) {
        byte[] result = null;

        if (data != null && data.length != 0) {
            ByteArrayOutputStream outputStream = null;
            Inflater decompresser = null;

            try {
                // The input length is only an initial capacity, and the stream grows as output is
                // written. Output arrives in 1024-byte chunks; for example, 3000 inflated bytes
                // come as 1024, 1024 and 952.
                outputStream = new ByteArrayOutputStream(data.length);
                byte[] buffer = new byte[1024];
                decompresser = new Inflater();
                decompresser.setInput(data);

                while (!decompresser.finished()) {
                    int count = decompresser.inflate(buffer);
                    // A zero-byte inflate that needs more input or a preset dictionary can never
                    // finish, so truncated data becomes an exception instead of an endless loop.
                    if (count == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                        throw new DataFormatException("Incomplete zlib data");
                    }
                    outputStream.write(buffer, 0, count);
                }

                result = outputStream.toByteArray();
            } catch (DataFormatException e) {
                AppLogger.logErrorThrowable("CompressionUtils", "decompressZlib", e);
            } finally {
                StreamUtils.closeQuietly(outputStream);
                if (decompresser != null) {
                    // end frees the Inflater's native memory whether or not inflation succeeded.
                    decompresser.end();
                }

            }
        }

        return result;
    }
}
