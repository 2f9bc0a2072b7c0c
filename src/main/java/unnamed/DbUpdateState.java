package unnamed;

import java.io.File;

/**
 * Where a malware database update stands once its new text database is made: the active base file
 * it replaces (null when none is installed), the new text database, its version and, once swapped
 * in, the new active file.
 */
public class DbUpdateState
{
    private final File baseFile;

    private final File textFile;

    private final String version;

    private File activeFile;

    public DbUpdateState(File baseFile, File textFile, String version)
    {
        this.baseFile = baseFile;
        this.textFile = textFile;
        this.version = version;
    }

    public File getBaseFile()
    {
        return baseFile;
    }

    public File getTextFile()
    {
        return textFile;
    }

    public String getVersion()
    {
        return version;
    }

    public File getActiveFile()
    {
        return activeFile;
    }

    public void setActiveFile(File activeFile)
    {
        this.activeFile = activeFile;
    }

    @Override
    public String toString()
    {
        return "DbUpdateState { base: " + baseFile + ", text: " + textFile + ", version: " + version + ", active: " + activeFile + " }";
    }
}
