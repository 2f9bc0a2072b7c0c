/*
 * Pairs a version, stored as first, with a file path, stored as second; PatchManager passes these
 * pairs along when it decrypts and chains patches.
 */
package unnamed;

public class VersionPathPair extends ValuePair<String, String>
{
    public VersionPathPair(String ver, String path)
    {
        super(ver, path);
    }

    public String getVersion()
    {
        return first;
    }

    public String getPath()
    {
        return second;
    }

    @Override
    public String toString()
    {
        return "StringPair { version: " + first + ", path: " + second + " }";
    }
}
