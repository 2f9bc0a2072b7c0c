/*
 * Accepts every file name except the kept one by delegating to PatchManager.isNotExcluded, which
 * selects stale base files.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class ExcludeNameFilter implements FilenameFilter
{
    private final String keptName;

    ExcludeNameFilter(final String keptName)
    {
        this.keptName = keptName;
    }

    @Override
    public boolean accept(final File f, final String name)
    {
        return PatchManager.isNotExcluded(keptName, f, name);
    }
}
