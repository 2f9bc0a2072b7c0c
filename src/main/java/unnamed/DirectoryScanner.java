/*
 * Walks a directory tree into an Observable of files by flattening each directory's filtered
 * listing with flatMap through DirectoryMapper, which calls back into scanDirectory. The canonical
 * path of each listed directory is recorded per scan, so a directory reached twice, such as
 * through a symbolic link, yields null, and scan drops those nulls with NonNullFileMapper.
 * ExcludingFileFilter decides what gets listed, and files it rejects are handed to the callback
 * instead of being emitted.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import rx.Observable;

public class DirectoryScanner {
    /**
     * Belongs to one instance, and scan makes a new scanner on each call, so separate scans never
     * share visited state.
     */
    private Set<String> visitedPaths = new HashSet<>();

    private DirectoryScanner() {
    }

    public static Observable<File> scan(File rootDir, DirectoryScanner.FileCallback fileHandler) {
        DirectoryScanner scanner = new DirectoryScanner();
        return scanner.scanDirectory(rootDir, new DirectoryScanner.ExcludingFileFilter(fileHandler)).filter(NonNullFileMapper.INSTANCE);
    }

    private Observable<File> scanDirectory(File dir, final FileFilter fileFilter) {
        // A non-directory argument is emitted as is, without going through the filter.
        return dir.isDirectory() ? (this.isNotVisited(dir) ? this.listFiltered(dir, fileFilter) : Observable.just(null)) : Observable.just(dir);
    }

    static final Boolean isPresent(File input) {
        return input != null;
    }

    private Observable<File> listFiltered(File directory, FileFilter filter) {
        Observable result = null;
        this.visitedPaths.add(pathKey(directory));
        // listFiles returns null for unreadable paths, which gives an empty stream.
        if(directory.listFiles() != null) {
            File[] files = filter == null ? directory.listFiles() : directory.listFiles(filter);
            result = files == null?Observable.empty():Observable.from(files).flatMap(new DirectoryMapper(this, filter));
        } else {
            result = Observable.empty();
        }

        return result;
    }

    private boolean isNotVisited(File dir) {
        boolean isVisited = this.visitedPaths.contains(pathKey(dir));
        if(isVisited) {
            AppLogger.logInfo(this, "Avoided a directory recursion loop for " + dir.getAbsolutePath());
        }

        return !isVisited;
    }

    static String pathKey(File dir) {
        try {
            return dir.getCanonicalPath();
        } catch (IOException e) {
            // Falls back to the absolute path when canonicalization fails, so loop detection for
            // that directory then cannot see through links.
            return dir.getAbsolutePath();
        }
    }

    final Observable scanChild(FileFilter fileFilter, File directory) {
        return this.scanDirectory(directory, fileFilter);
    }

    static class ExcludingFileFilter implements FileFilter {
        private String[] excludedPaths = new String[]{"sys/devices"};
        private FileCallback listener;

        ExcludingFileFilter(FileCallback simpleFileListener) {
            this.listener = simpleFileListener;
        }

        @Override
        public boolean accept(File file) {
            // Directories are kept unless their absolute path contains an excluded fragment; files
            // are kept only when SignatureHelper accepts them, and rejected files go to the
            // listener.
            boolean acceptFile = false;
            if(file.isDirectory()) {
                for (String path : this.excludedPaths) {
                    if(file.getAbsolutePath().contains(path)) {
                        return acceptFile;
                    }
                }

                acceptFile = true;
            } else {
                acceptFile = SignatureHelper.isInstallableFile(file);
                if(this.listener != null && !acceptFile) {
                    this.listener.onFile(file);
                }
            }

            return acceptFile;
        }
    }

    public interface FileCallback {
        void onFile(File file);
    }
}
