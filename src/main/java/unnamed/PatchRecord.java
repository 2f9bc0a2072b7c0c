package unnamed;

/**
 * One file of a malware database update: a patch from fromVersion to the version, or, when
 * fromVersion is null, the whole database of that version. The path is set once the file is
 * downloaded; the container holds the md5 and size the server's yaml gives for the file.
 */
public class PatchRecord extends VersionPathPair
{
    private final String fromVersion;

    /** The database's file name on the server; a patch's name comes from the versions. */
    private final String fileName;

    private final ContainerInfo container;

    public PatchRecord(String fromVersion, String version, String path, String fileName, ContainerInfo container)
    {
        super(version, path);
        this.fromVersion = fromVersion;
        this.fileName = fileName;
        this.container = container;
    }

    public String getFromVersion()
    {
        return fromVersion;
    }

    public String getFileName()
    {
        return fileName;
    }

    public ContainerInfo getContainer()
    {
        return container;
    }

    public boolean isFullDatabase()
    {
        return fromVersion == null;
    }

    /**
     * The same record for the file downloaded to path.
     */
    public PatchRecord withPath(String path)
    {
        return new PatchRecord(fromVersion, getVersion(), path, fileName, container);
    }

    @Override
    public String toString()
    {
        return "PatchRecord { from: " + fromVersion + ", version: " + first + ", path: " + second + " }";
    }
}
