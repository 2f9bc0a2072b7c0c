package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.HashSet;
import java.util.Set;

public class DirectoryScanner {
    private Set<String> visitedPaths = new HashSet<>();

    private DirectoryScanner() {
    }

    public static csc<File> scan(File rootDir, DirectoryScanner.FileCallback fileHandler) {
        DirectoryScanner scanner = new DirectoryScanner();
        return scanner.scanDirectory(rootDir, new DirectoryScanner.ExcludingFileFilter(fileHandler)).c(NonNullFileMapper.INSTANCE);
    }

    private csc<File> scanDirectory(File dir, final FileFilter fileFilter) {
        return dir.isDirectory() ? (this.isNotVisited(dir) ? this.listFiltered(dir, fileFilter) : csc.b(null)) : csc.b(dir);
    }

    static final Boolean isPresent(File input) {
        return input != null;
    }

    private csc<File> listFiltered(File directory, FileFilter filter) {
        csc result = null;
        this.visitedPaths.add(directory.getAbsolutePath());
        if(directory.listFiles() != null) {
            File[] files = filter == null ? directory.listFiles() : directory.listFiles(filter);
            result = files == null?csc.d():csc.a(files).d(new DirectoryMapper(this, filter));
        } else {
            result = csc.d();
        }

        return (csc)result;
    }

    private boolean isNotVisited(File dir) {
        boolean isVisited = this.visitedPaths.contains(dir.getAbsolutePath());
        if(isVisited) {
            AppLogger.logInfo(this, "Avoided a directory recursion loop for " + dir.getAbsolutePath());
        }

        return !isVisited;
    }

    final csc scanChild(FileFilter fileFilter, File directory) {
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
            boolean acceptFile = false;
            if(file.isDirectory()) {
                for (String path : this.excludedPaths) {
                    if(file.getAbsolutePath().contains(path)) {
                        return acceptFile;
                    }
                }

                acceptFile = true;
            } else {
                acceptFile = FileHashUtil.isInstallableFile(file);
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
