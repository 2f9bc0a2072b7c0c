/*
 * Adapter given to flatMap that sends each listed child File back into the owning scanner's
 * recursion through scanChild, keeping the same filter.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

import rx.functions.Func1;

final class DirectoryMapper implements Func1 {
    private final DirectoryScanner owner;
    private final FileFilter filter;

    DirectoryMapper(DirectoryScanner owner, FileFilter filter) {
        this.owner = owner;
        this.filter = filter;
    }

    @Override
    public Object call(Object input) {
        return this.owner.scanChild(this.filter, (File) input);
    }
}
