package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reading and deleting files.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static String readText(File file, String charsetName) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            return new String(StreamUtils.readFully(in), charsetName);
        } finally {
            StreamUtils.closeQuietly(in);
        }
    }

    /**
     * Deletes the file, or the directory with everything in it. A file that doesn't exist is
     * left alone; one that can't be deleted throws.
     */
    public static void deleteRecursively(File file) throws IOException {
        if (!file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (!file.delete()) {
            throw new IOException("Could not delete " + file);
        }
    }
}
