package unnamed;

import java.io.File;

/**
 * This class can be used to store information about patches to transfer to the caller of this API.
 */
public class IncrementalPatch
{
    /** The version the patch is applied to. */
    private String initialVersion;
    /** The version that this patch would create relative to the previous file. */
    private String deltaVersion;
    /** The decrypted database file the patch is applied to. */
    private File decryptedFile;
    /**
     * createPatch only ever passes a path ending in .dfc.
     */
    private String patchFile;

    public IncrementalPatch(final String initialVersion, final String deltaVersion, final File decryptedFile, final String patchFile)
    {
        this.initialVersion = initialVersion;
        this.deltaVersion = deltaVersion;
        this.decryptedFile = decryptedFile;
        this.patchFile = patchFile;
    }

    /**
     * Reflects the latest setDecryptedFile call, not necessarily the file passed to the
     * constructor.
     */
    public String getDecryptedPath()
    {
        return decryptedFile.getAbsolutePath();
    }

    /**
     * applyPatchChain replaces this with each intermediate copy, so after applying it points at
     * the patched output.
     */
    public void setDecryptedFile(File file)
    {
        decryptedFile = file;
        AppLogger.logWarnMessage(this, "Decrypted db file set to " + decryptedFile);
    }

    public String getPatchPath()
    {
        return patchFile;
    }

    public String getDeltaVersion()
    {
        return deltaVersion;
    }

    public File getDecryptedFile()
    {
        return decryptedFile;
    }

    @Override
    public String toString()
    {
        return "IncrementalPatch { initialDbVersion: " + initialVersion + ", deltaDbVersion: " + deltaVersion + ", decryptedDbFilePath: " + decryptedFile.getAbsolutePath() + ", patchFilePath: " + patchFile + " }";
    }
}
