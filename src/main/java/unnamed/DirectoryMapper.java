package unnamed;

import java.io.File;
import java.io.FileFilter;

final class DirectoryMapper implements csu {
    private final DirectoryScanner owner;
    private final FileFilter filter;

    DirectoryMapper(DirectoryScanner owner, FileFilter filter) {
        this.owner = owner;
        this.filter = filter;
    }

    @Override
    public Object a(Object input) {
        return this.owner.scanChild(this.filter, (File) input);
    }
}
