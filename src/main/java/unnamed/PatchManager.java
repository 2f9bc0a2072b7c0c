package unnamed;

import com.pocketsoft.rtpatch.apply.RTPatchInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.statistics.nebula.error.UniqueErr;
import org.malwarebytes.antimalwarf.database.AsyncDbIncrementManager;

/**
 * This helper/manager class provides some of the helper functions required to manage incremental patches,
 * which are applied through RTPatch.
 */
public class PatchManager extends RTPatchInterface
{
    /** The work directory; a new one is created when it is not set or no longer exists. */
    public static File workDir;

    /** Path of the DIM directory, ending with a slash. */
    public static final String dimDir;

    /** This lock provides thread safety for several methods that use the DIM directory. */
    private static final DimFileLock dimLock;

    /**
     * Supplies patch names and patch bytes to downloadPatch. It is set only by the constructor.
     */
    protected DbDownloader patchDownloader;

    /**
     * Runs once at class load. DimFileLock builds its lock file from dimDir in its own static
     * field, so dimDir has to be assigned before dimLock is constructed.
     */
    static
    {
        File filesDir = HydraApp.getAppContext().getFilesDir();

        if (filesDir == null)
        {
            ErrorReporter.throwError(HydraApp.getAppContext(), UniqueErr.COULD_NOT_CREATE_FILES_DIR);
        }

        assert filesDir != null;
        // Other paths are built by appending straight onto this string, so the trailing slash is
        // required. For example, a files dir of /data/files gives /data/files/dim/, and
        // activeRefFile then yields /data/files/dim/active/....
        dimDir = filesDir.getPath() + "/dim/";
        dimLock = new DimFileLock();
    }

    /**
     * Also runs the RTPatchInterface constructor, which is why this constructor declares
     * Exception. periodicCleanup builds a throwaway instance only to reach lockDim.
     */
    protected PatchManager(final DbDownloader patchDownloader) throws Exception
    {
        super();
        this.patchDownloader = patchDownloader;
    }

    /**
     * Converts the version to a text db filename, dropping a leading 'v' from the version.
     */
    private String textDbFileName(String version)
    {
        // A leading 'v' is dropped before the fixed prefix is added, so "v6" and "6" both give
        // android.v6.txt.
        return "android.v" + (version.startsWith("v") ? version.substring(1) : version) + ".txt";
    }

    /**
     * Gets the patch filename (without the containing path) for the specified patch.
     *
     * @param initialVersion The initial version (the version of the currently encrypted database file)
     * @param nextVersion    The second version (the delta database version).
     * @param newFile        If true, then the file name is mbp (for an encrypted patch), otherwise it's dfc (decrypted patch)
     */
    public static String patchFileName(String initialVersion, String nextVersion, boolean newFile)
    {
        // Both versions lose a leading 'v', and the 'v' is then added back around "_to_". For
        // example, ("v5", "6", true) gives android.v5_to_v6.mbp and ("5", "v6", false) gives
        // android.v5_to_v6.dfc.
        String initVer = initialVersion.startsWith("v") ? initialVersion.substring(1) : initialVersion;
        String nextVer = nextVersion.startsWith("v") ? nextVersion.substring(1) : nextVersion;

        return "android.v" + initVer + "_to_" + "v" + nextVer + (newFile ? ".mbp" : ".dfc");
    }

    /**
     * Replaces the named base file (if it exists) with the specified bytes of data.
     *
     * @throws RuntimeException if the active dir does not exists an cannot be created.
     */
    static void replaceBaseFile(byte[] data, File activeDbFile) throws Exception
    {
        AppLogger.logInfoDebug(PatchManager.class, "Replacing base file with " + activeDbFile.getAbsolutePath());
        FileOutputStream fos = null;
        try
        {
            // Fails only when the parent is missing and mkdirs cannot create it. An existing
            // parent is written into directly.
            if (!activeDbFile.getParentFile().exists() && !activeDbFile.getParentFile().mkdirs())
            {
                throw new RuntimeException("Active dir (" + activeDbFile.getParentFile().getAbsolutePath() + ") did not exist and could not be created. " + "Replace operation could not be completed.");
            }

            // Append is false, so any older content under the same name is truncated before the
            // write.
            fos = new FileOutputStream(activeDbFile, false);
            fos.write(data);
            fos.flush();
            AppLogger.logVerboseMessage(PatchManager.class, "Base file exists after write: " + activeDbFile.exists());
            AppLogger.logVerboseMessage(PatchManager.class, "Base file length after write: " + activeDbFile.length());

            // Runs after the write so that the new file, whose name is kept, is never among those
            // deleted. Every other entry in the active dir is removed, which leaves a single base
            // file.
            deleteStaleBaseFiles(activeDbFile.getName());
            AppLogger.logVerboseMessage(PatchManager.class, "Base file exists after cleanup: " + activeDbFile.exists());
            AppLogger.logVerboseMessage(PatchManager.class, "Base file length after cleanup: " + activeDbFile.length());
        }
        finally
        {
            // Closed whether the write or the cleanup threw or not.
            StreamUtils.closeQuietly(fos);
        }
    }

    /**
     * Replaces the active base file of the given version with the specified bytes of data.
     */
    public static void replaceBaseFile(byte[] data, String version) throws Exception
    {
        // The version may carry a leading 'v' or not. Both resolve to the same active .ref file.
        File activeDbFile = activeRefFile(version);

        replaceBaseFile(data, activeDbFile);
    }

    /**
     * @param activeFile A base file to check for existence and validity in the active dir.
     * @return boolean true if the file exists and is of a valid size.
     */
    protected static boolean baseFileExists(File activeFile)
    {
        AppLogger.logVerboseMessage(PatchManager.class, "Base file exists: " + activeFile.exists());
        AppLogger.logVerboseMessage(PatchManager.class, "Base file length: " + activeFile.length());
        // A zero-length file counts as absent, so an empty write is never taken as a usable base.
        return activeFile != null && activeFile.exists() && activeFile.length() > 0;
    }

    /**
     * Filter used when deleting stale base files: accepts every name other than the kept file's.
     *
     * @param keptFile The name of the file to keep after the cleanup.
     */
    static final boolean isNotExcluded(String keptFile, File dir, String name)
    {
        // The dir argument is not used. The match is exact and case-sensitive on the bare name.
        return !name.equals(keptFile);
    }

    /**
     * Cleans any unused/stale data in the DIM directory
     */
    public static void periodicCleanup()
    {
        // The lock is one file shared by all instances, so any instance can take it. The inner
        // catch keeps a cleanup failure from skipping the unlock in finally.
        try
        {
            // we don't want cleanup to get in the way of other ops.
            // if we aren't OK to proceed with cleanup, then we return and try again next time
            if (new PatchManager(new DefaultDbDownloader()).lockDim("periodicCleanup"))
            {
                try
                {
                    // The internal dim dir holds both the active dir and the lock file.
                    // isProtected keeps both of them out of the deletion.
                    cleanupDirectory(new File(dimDir));
                    // Clean in both external and internal dir
                    cleanupDirectory(new File(HydraApp.getAppContext().getExternalFilesDir(null), "/dim/"));
                }
                catch (Exception e)
                {
                    AppLogger.logErrorWithCause(PatchManager.class, "Failed to do a periodic cleanup", e);
                }
                finally
                {
                    // Releases the lock even after a failure, so the lock file does not linger
                    // until it turns stale.
                    PatchManager.unlockDim("periodicCleanup-finally");
                }
            }
            else
            {
                // happens when another operation holds the DIM lock
                AppLogger.logInfo(PatchManager.class, "A periodic cleanup was skipped as the DIM service is currently locked by another operation");
            }
        }
        catch (Exception ex)
        {
            // This will catch any exception thrown by the PatchManager constructor
            AppLogger.logThrowableOnly(PatchManager.class, ex);
        }
    }

    /**
     * Deletes the lock file no matter which caller created it. The source is used only in the log.
     */
    public static void unlockDim(String source)
    {
        AppLogger.logVerboseMessage(PatchManager.class, "Attempting to Unlock DIM from " + source + " on " + Thread.currentThread().getName());
        dimLock.unlock();
        AppLogger.logVerboseMessage(PatchManager.class, "DIM Unlocked.");
    }

    /**
     * Deletes the file, or the directory together with its contents.
     */
    public static boolean deleteBaseFile(File file)
    {
        // A null or missing file counts as already deleted and returns true.
        if (file != null && file.exists())
        {
            // The contents go first, because File.delete fails on a non-empty directory. If any
            // child could not be deleted, the directory itself is left in place and false is
            // returned.
            boolean success = deleteContents(file);

            if (success)
            {
                success = file.delete();
            }

            return success;
        }

        return true;
    }

    protected static File activeRefFile(String version)
    {
        // For example, "v7" becomes <dimDir>active/android.v7.ref.
        version = version.startsWith("v") ? version.substring(1) : version;

        String filePath = dimDir + "active/android.v" + version + ".ref";

        return new File(filePath);
    }

    /**
     * Deletes all content from this directory. File.delete will not work on a non-empty directory.
     */
    protected static boolean deleteContents(File file)
    {
        // whether or not everything has been successfully deleted in this method
        boolean deleted = true;

        if (file.exists() && file.isDirectory())
        {
            for (String fileName : file.list())
            {
                File child = new File(file, fileName);

                boolean childDeleted;

                // Subdirectories recurse through deleteBaseFile, which empties them and then
                // removes them.
                if (child.isDirectory())
                {
                    childDeleted = deleteBaseFile(child);

                    if (!childDeleted)
                    {
                        AppLogger.logErrorMessage(PatchManager.class, "Failed to delete content of " + child);
                    }
                }
                else
                {
                    childDeleted = child.delete();

                    if (!childDeleted)
                    {
                        AppLogger.logErrorMessage(PatchManager.class, "Failed to delete file named " + child);
                    }
                }

                // Once one child fails, the result stays false, but the loop still tries to delete
                // the remaining children.
                deleted = (deleted ? childDeleted : deleted);
            }
        }

        return deleted;
    }

    /**
     * Deletes all the contents of the passed in directory of non-protected files. Directories are cleaned recursively
     * and then deleted.
     *
     * @param dir The directory to clean
     */
    private static void cleanupDirectory(File dir)
    {
        // A directory that does not exist is skipped without logging.
        if (dir.exists())
        {
            File[] files = dir.listFiles();

            for (File file : files)
            {
                // Each item has its own catch, so one failure does not stop the rest of the
                // listing.
                try
                {
                    if (file != null && file.exists())
                    {
                        if (!isProtected(file))
                        {
                            if (file.isDirectory())
                            {
                                // Emptied first so that the delete below can remove the directory
                                // itself.
                                deleteContents(file);
                            }

                            // A failed delete is only logged here.
                            boolean deleted = file.delete();
                            AppLogger.logInfoDebug(PatchManager.class, "Delete " + file.getAbsolutePath() + ", " + deleted);
                        }
                        else
                        {
                            AppLogger.logVerboseMessage(PatchManager.class, file.getName() + " was excluded from cleanup");
                        }
                    }
                }
                catch (Exception ex)
                {
                    AppLogger.logErrorThrowable(PatchManager.class, "Failed to cleanup an item", ex);
                }
            }
        }
    }

    /**
     * Deletes all active base files except the one pointed to by baseFileName.
     *
     * @param baseFileName The name of the base file to NOT delete.
     */
    public static void deleteStaleBaseFiles(String baseFileName)
    {
        AppLogger.logInfoDebug(PatchManager.class, "Deleting all base files except " + baseFileName);

        File activeDir = new File(dimDir, "active/");
        // listFiles returns null when the active dir does not exist, which is why the null check
        // follows.
        File[] toDelete = activeDir.listFiles(new ExcludeNameFilter(baseFileName));

        if (toDelete != null)
        {
            for (File f : toDelete)
            {
                AppLogger.logVerboseMessage(PatchManager.class, "Deleting base file: " + f.getName());

                if (!f.delete())
                {
                    AppLogger.logInfo(PatchManager.class, "Failed to delete a sibling of the active base file: " + f.getName());
                }
            }
        }

        AppLogger.logVerboseMessage(PatchManager.class, activeDir.list().length + " active base files remain after cleanup.");
    }

    /**
     * Whether the file is kept by the periodic cleanup: the active dir and the lock file are protected.
     */
    private static boolean isProtected(File file)
    {
        // Matches on a substring, so any name that contains "active" or "dim.lock" is kept, not
        // only the active dir and the lock file.
        return file.getName().contains("active") || file.getName().contains("dim.lock");
    }

    /**
     * @param patchDbFile The encrypted patch file to read and decrypt.
     */
    private byte[] readDecryptedPatch(File patchDbFile) throws Exception
    {
        AppLogger.logInfoDebug(this, "decryptPatchBlocking for " + patchDbFile.getName());
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(patchDbFile);
            byte[] data = StreamUtils.readFully(fis);
            // The key name is the .dfc form of the patch name. For example, android.v5_to_v6.mbp
            // is decrypted with the key name android.v5_to_v6.dfc.
            String keyName = patchDbFile.getName().replace(".mbp", ".dfc");
            return ScannerApi.decryptData(data, keyName);
        }
        finally
        {
            StreamUtils.closeQuietly(fis);
        }
    }

    /**
     * @param patch The information about the patch to apply
     * @return The result of the RTPatch apply
     */
    final int applyPatchToDatabase(IncrementalPatch patch, PatchCallbackLogger callbackLogger) throws Exception
    {
        AppLogger.logDebug(this, "applyPatchToDatabaseBlocking", patch.toString());
        int result = 20; // returned when the patch is not applied

        // Both guards look only at file names, not contents. An .mbp patch or a .ref target is
        // refused, and 20 is returned without calling RTPatch.
        if (patch.getPatchPath().endsWith(".mbp"))
        {
            // Refuse to apply an encrypted patch
            AppLogger.logErrorMessage(this, "This appears to be an attempt to apply an encrypted patch - this would cause corruption. " + patch.toString());
        }
        else if (patch.getDecryptedPath().endsWith(".ref"))
        {
            AppLogger.logErrorMessage(this, "This appears to be an attempt to apply a patch to an encrypted db - this could cause corruption. " + patch.toString());
        }
        else
        {
            // Only warn here; the patch is still attempted.
            if (!patch.getDecryptedPath().contains(patch.getDeltaVersion()))
            {
                AppLogger.logInfo(this, "The Db file doesn't seem to correspond to the patch version. Did a rename fail?\n" + "(The decrypted db name should be the same as the delta/to version)");
            }

            String decPatchPath = patch.getDecryptedPath();
            // Splits at the last '/' or, if there is none, at the last '\'. A path with neither
            // separator is reported as incomplete.
            int lastSlashPos = decPatchPath.lastIndexOf("/");

            if (lastSlashPos == -1)
            {
                lastSlashPos = decPatchPath.lastIndexOf("\\");
            }

            if (lastSlashPos == -1)
            {
                ErrorReporter.throwError(UniqueErr.PATCH_FILENAME_NOT_COMPLETE);
            }

            // removing slash e.g. '/dbPatch/patchedDb.db' -> '/dbPatch'
            String dbSrcPath = patch.getDecryptedPath().substring(0, lastSlashPos);

            // removing slash e.g. '/dbPatch/patchedDb.db' -> 'patchedDb.db'
            String dbDestFileName = patch.getDecryptedPath().substring(lastSlashPos + 1);

            AppLogger.logInfoDebug(this, "About to doEntireFile to " + dbDestFileName + " in " + dbSrcPath);

            // applyPatchChain treats only a result of 0 as success.
            result = doEntireFile(patch.getPatchPath(), dbSrcPath, "", dbDestFileName, "", 18692, 18692, callbackLogger);

            AppLogger.logInfoDebug(this, "doEntireFile returned result " + result);
        }

        return result;
    }

    IncrementalPatch createPatch(final String startingVersion, final File initialEncryptedFile, final VersionPathPair currentVersion) throws AsyncDbIncrementManager.IncDbUpdateException
    {
        try
        {
            // Only a path ending in .dfc becomes a patch. Any exception raised in this block is
            // rethrown wrapped as IncDbUpdateException with CREATE_PATCH_INTERRUPTED.
            IncrementalPatch patch = null;

            if (currentVersion.getPath().endsWith(".dfc"))
            {
                // the patch is already decrypted, so it can be used directly
                patch = new IncrementalPatch(startingVersion, currentVersion.getVersion(), initialEncryptedFile, currentVersion.getPath());
            }
            else if (currentVersion.getPath().endsWith(".mbp"))
            {
                // encrypted patches have to be decrypted first
                ErrorReporter.throwError(UniqueErr.CREATE_PATCH_NOT_DECRYPTED, currentVersion.toString());
            }
            else
            {
                // not a patch file
                ErrorReporter.throwError(UniqueErr.CREATE_INCREMENT_NOT_PATCH, currentVersion.getPath());
            }

            return patch;
        }
        catch (Exception ex)
        {
            throw new AsyncDbIncrementManager.IncDbUpdateException(ex, UniqueErr.CREATE_PATCH_INTERRUPTED, false);
        }
    }

    VersionPathPair decryptPatchToWorkDir(VersionPathPair patch) throws Exception
    {
        // Makes sure workDir exists before the decrypted file is written into it.
        ensureWorkDir();

        File patchFile = new File(patch.getPath());
        byte[] data = readDecryptedPatch(patchFile);
        // Keeps the patch name and swaps only the extension. For example, android.v5_to_v6.mbp
        // becomes workDir/android.v5_to_v6.dfc, the suffix that createPatch accepts.
        File decryptedPatch = writeFileBytes(workDir.getAbsolutePath(), patchFile.getName().replace(".mbp", ".dfc"), data);
        return new VersionPathPair(patch.getVersion(), decryptedPatch.getPath());
    }

    /**
     * Encrypts the provided text database file, and then writes it to the workdir with a
     * 'ref' extension.
     *
     * @param encryptedDatabase The text database file.
     * @return The newly written encrypted database.
     */
    protected File encryptDatabase(final File encryptedDatabase, boolean allowSig) throws Exception
    {
        FileOutputStream fileOutputStream = null;
        FileInputStream fileInputStream = null;

        try
        {
            // When allowSig is true, the plaintext is also handed to loadSignatureBytes before it
            // is encrypted.
            fileInputStream = new FileInputStream(encryptedDatabase);
            byte[] decBytes = StreamUtils.readFully(fileInputStream);

            if (allowSig)
            {
                ScannerApi.loadSignatureBytes(decBytes);
            }

            // For example, android.v6.txt becomes android.v6.ref. That one name is used both as
            // the key name for encryptData and as the output file name.
            String unenecrtpedDbName = encryptedDatabase.getName().replace(".txt", ".ref");

            byte[] decBuffer = ScannerApi.encryptData(decBytes, unenecrtpedDbName);

            // Written into workDir. This method does not call ensureWorkDir, so workDir must
            // already be set.
            File decEncFile = new File(workDir, unenecrtpedDbName);

            AppLogger.logVerboseMessage(this, "writeEncryptedDatabase to " + decEncFile.getAbsolutePath());
            fileOutputStream = new FileOutputStream(decEncFile);
            fileOutputStream.write(decBuffer);
            fileOutputStream.flush();

            return decEncFile;
        }
        finally
        {
            StreamUtils.closeQuietly(fileInputStream);
            StreamUtils.closeQuietly(fileOutputStream);
        }
    }

    protected final File writeFileBytes(final String dirPath, final String fileName, final byte[] patchData) throws Exception
    {
        // Overwrites any existing file with the same name in dirPath.
        File decPatchFile = new File(dirPath + "/" + fileName);
        OutputStream fos = null;

        try
        {
            fos = new FileOutputStream(decPatchFile);
            fos.write(patchData);
            fos.flush();
        }
        finally
        {
            StreamUtils.closeQuietly(fos);
        }

        AppLogger.logInfoDebug(this, "Wrote " + decPatchFile.getPath() + " : " + decPatchFile.exists());
        return decPatchFile;
    }

    /**
     * @param startingVersion The version of the initial patch db. This may be a shipped base file.
     *
     * @param initialEncryptedFile The encrypted database file that matches the starting version. This may be part of a shipped
     *                             base (even if it is not the base version).
     * @param versionedPatches A varargs array of VersionPathPairs, each of which contains information about a specific patch file in the work dir
     *                         as well as saved information about the versions themselves. An update may require multiple chained patches.
     */
    protected List<IncrementalPatch> createPatches(final String startingVersion, final File initialEncryptedFile, final VersionPathPair... versionedPatches) throws Exception
    {
        List<IncrementalPatch> patches = new ArrayList<>();

        String prevVersion = startingVersion;

        for (VersionPathPair currentVersion : versionedPatches)
        {
            // Each patch starts at the version the previous one produces. For example, a start of
            // v5 with pairs for v6 and v7 gives v5→v6 and then v6→v7. All patches share
            // initialEncryptedFile, and applyPatchChain later swaps in each intermediate result.
            IncrementalPatch patch = createPatch(prevVersion, initialEncryptedFile, currentVersion);
            patches.add(patch);

            // the next patch starts at the version this patch creates
            prevVersion = currentVersion.getVersion();
        }

        return patches;
    }

    /**
     * Transfers the Patched Db to the 'active' dir for use.
     */
    protected void replaceDatabase(final File initialEncryptedDbFile, final File updatedVer) throws Exception
    {
        // delete the initial dim db file
        if (initialEncryptedDbFile != null && initialEncryptedDbFile.exists() && !initialEncryptedDbFile.delete())
        {
            // When the initial file cannot be deleted, this branch is taken and the updated file
            // is not moved.
            ErrorReporter.throwError(UniqueErr.UNABLE_TO_DELETE_DB, initialEncryptedDbFile.toString());
        }
        // move updated db file into the active dir
        else if (updatedVer.exists())
        {
            File activeDir = new File(dimDir, "active/");
            // Keeps the updated file's name. For example, workDir/android.v6.ref becomes
            // <dimDir>active/android.v6.ref.
            File finalizedDbFile = new File(activeDir, updatedVer.getName());
            // Recorded before the rename for the error report: whether a file with that name
            // already sat in the active dir.
            String wasCleaned = String.valueOf(finalizedDbFile.exists());

            // File.renameTo reports failure only through its return value.
            if (!updatedVer.renameTo(finalizedDbFile))
            {
                String initialPath = "Null";
                String initialParentValues = "false";

                if (initialEncryptedDbFile != null)
                {
                    initialPath = initialEncryptedDbFile.toString();
                    boolean isValidFile = initialEncryptedDbFile.getParentFile() != null && initialEncryptedDbFile.getParentFile().exists();
                    initialParentValues = String.valueOf(isValidFile);
                }

                ErrorReporter.throwError(UniqueErr.UNABLE_TO_REPLACE_DB, initialPath, updatedVer.toString(), wasCleaned, initialParentValues);
            }
        }
        else
        {
            ErrorReporter.throwError(UniqueErr.MISSING_ENCRYPTED_DB, updatedVer.toString());
        }
    }

    protected VersionPathPair[] decryptPatches(VersionPathPair... allPatches) throws Exception
    {
        // The output keeps the input order, which createPatches relies on to chain the versions.
        VersionPathPair[] chainedPatches = new VersionPathPair[allPatches.length];
        int idx = 0;

        for (VersionPathPair patch : allPatches)
        {
            VersionPathPair decPatch = decryptPatchToWorkDir(patch);
            chainedPatches[idx++] = decPatch;
        }

        return chainedPatches;
    }

    protected IncrementalPatch applyPatchChain(List<IncrementalPatch> allPatches) throws Exception
    {
        IncrementalPatch incrementalPatch = null;
        File decEncFile = null;
        final PatchCallbackLogger callbackLogger = new PatchCallbackLogger();
        int pa = -1;

        for (IncrementalPatch nextIncrementalPatch : allPatches)
        {
            incrementalPatch = nextIncrementalPatch;

            // From the second patch onward, the input is the previous patch's output, so the whole
            // chain builds on a single file.
            if (decEncFile != null)
            {
                incrementalPatch.setDecryptedFile(decEncFile);
            }

            // prepare our txt/decrypted db file - we also don't want to modify the original.
            String decDbSavePath = incrementalPatch.getDecryptedFile().getParent() + "/" + textDbFileName(incrementalPatch.getDeltaVersion());
            // delta version is the latest version.

            decEncFile = new File(decDbSavePath);
            // The source is copied to android.v<delta>.txt in the same directory, and the patch is
            // applied to that copy. For example, a delta version of v6 gives .../android.v6.txt.
            FileInputStream inputStream = new FileInputStream(incrementalPatch.getDecryptedFile());
            FileOutputStream outputStream = null;
            try
            {
                outputStream = new FileOutputStream(decEncFile);
                StreamUtils.copy(inputStream, outputStream);
            }
            finally
            {
                StreamUtils.closeQuietly(inputStream);
                StreamUtils.closeQuietly(outputStream);
            }

            incrementalPatch.setDecryptedFile(decEncFile);

            // Any non-zero result aborts the rest of the chain, including 20 for a refused patch.
            pa = applyPatchToDatabase(incrementalPatch, callbackLogger);

            // if return value represents failure
            if (pa != 0)
            {
                throw new RuntimeException("Apply patch result was non-zero (failure)");
            }
        }

        // Returns the last patch, whose decrypted file is the final output. Returns null when the
        // list is empty.
        return incrementalPatch;
    }

    /**
     * Reads and decrypts the text database file.
     */
    protected final byte[] decryptTextDatabase(File argTxtString) throws Exception
    {
        AppLogger.logInfoDebug(this, "decryptTextDatabaseBlocking for " + argTxtString.getName());
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(argTxtString);
            byte[] argString = StreamUtils.readFully(fis);
            // The file's own name is passed as the key name.
            return ScannerApi.decryptData(argString, argTxtString.getName());
        }
        finally
        {
            StreamUtils.closeQuietly(fis);
        }
    }

    /**
     * Creates the work directory using the dimDir.
     */
    final File createWorkDir() throws Exception
    {
        // Named by the current time in milliseconds, so each call normally gets a fresh directory
        // under dimDir.
        File workDir = new File(dimDir + System.currentTimeMillis());

        // if a workdir already exists
        if (workDir.exists())
        {
            // clear it - we don't know what state it's in
            deleteContents(workDir);
        }
        else if (!workDir.exists() && !workDir.mkdirs())
        {
            ErrorReporter.throwError(UniqueErr.COULD_NOT_CREATE_WORK_DIR);
        }

        if (!workDir.setWritable(true))
        {
            AppLogger.logInfo(this, "Work directory may not be writable!");
        }

        return workDir;
    }

    /**
     * @param initialDbVer   The initial Dim Db version currently on the device
     * @param nextVersionStr The 'to' version of the patch to download
     * @return The path to the downloaded Database/Patch File
     */
    protected String downloadPatch(String initialDbVer, String nextVersionStr) throws Exception
    {
        AppLogger.logVerboseMessage(this, "downloadPatchBlocking for " + initialDbVer + " to " + nextVersionStr);
        ensureWorkDir();

        String patchName = patchDownloader.getPatchName(initialDbVer, nextVersionStr);

        // A file that already exists under the patch name is reused and not downloaded again.
        File patchFile = new File(workDir + "/" + patchName);
        if (!patchFile.exists())
        {
            byte[] data = patchDownloader.downloadPatch(initialDbVer, nextVersionStr);
            OutputStream fos = null;
            try
            {
                fos = new FileOutputStream(patchFile);
                fos.write(data);
                fos.flush();
            }
            finally
            {
                StreamUtils.closeQuietly(fos);
            }
        }

        return patchFile.getAbsolutePath();
    }

    // Copies the database file into the backups directory, if the file exists
    protected void backupDatabase(File srcDbFile) throws Exception
    {
        FileInputStream is = null;
        FileOutputStream os = null;
        try
        {
            // Overwrites any earlier backup of the same name in <dimDir>backups/.
            if (srcDbFile.exists())
            {
                is = new FileInputStream(srcDbFile);
                File backupDestDir = new File(dimDir + "backups/");

                // If we can't make a backup location, then try to stop the update. 
                if (!backupDestDir.exists() && !backupDestDir.mkdirs())
                {
                    throw new RuntimeException("Could not create the backups directory");
                }

                // The backup keeps the source's name, which restoreDatabase later uses to find it.
                os = new FileOutputStream(new File(backupDestDir, srcDbFile.getName()));

                StreamUtils.copy(is, os);
            }
            else
            {
                AppLogger.logVerboseMessage(this, "No previous initial database existed - no backup created");
            }
        }
        finally
        {
            StreamUtils.closeQuietly(is);
            StreamUtils.closeQuietly(os);
        }
    }

    protected void ensureWorkDir() throws AsyncDbIncrementManager.IncDbUpdateException
    {
        // only when the work dir isn't set or doesn't exist
        if (workDir == null || !workDir.exists())
        {
            try
            {
                workDir = createWorkDir();
            }
            catch (Exception e)
            {
                AppLogger.logErrorThrowable(this, "Failed to setup work dir", e);
                throw new AsyncDbIncrementManager.IncDbUpdateException(e, UniqueErr.PREPARE_DIR_FAIL, false);
            }
        }
    }

    /*
     * Restores the database file from its backup, if one exists, and removes the backup.
     */
    protected void restoreDatabase(File activeRefFile) throws Exception
    {
        FileInputStream is = null;
        FileOutputStream os = null;

        try
        {
            File backupDir = new File(PatchManager.dimDir, "backups/");
            if (backupDir.exists())
            {
                // The backup is matched by file name only. For example, active android.v5.ref is
                // restored from backups/android.v5.ref.
                File initialDbBackup = new File(backupDir, activeRefFile.getName());
                if (initialDbBackup.exists())
                {
                    is = new FileInputStream(initialDbBackup);
                    // Append is false, so the backup fully replaces the current content.
                    os = new FileOutputStream(activeRefFile, false);
                    StreamUtils.copy(is, os);

                    // The backup is removed only after a copy that did not throw.
                    if (!initialDbBackup.delete())
                    {
                        AppLogger.logInfo(PatchManager.this, "Backup file " + initialDbBackup.getAbsolutePath() + " was not successfully removed. " + "It is safe to delete.");
                    }
                }
                else
                {
                    AppLogger.logVerboseMessage(PatchManager.this, "No backup was created for " + activeRefFile.getName() + ". Skipping restore.");
                }
            }
            else
            {
                AppLogger.logVerboseMessage(PatchManager.this, "No backup (or directory) was created for " + activeRefFile.getName() + ". Skipping restore.");
            }
        }
        finally
        {
            StreamUtils.closeQuietly(is);
            StreamUtils.closeQuietly(os);
        }
    }

    protected boolean lockDim(String source)
    {
        AppLogger.logWarnMessage(PatchManager.class, "Attempting to Lock DIM from " + source + " on " + Thread.currentThread().getName());
        // Returns false at once, without waiting, when another holder's lock file is still fresh.
        return dimLock.tryLock();
    }

    /**
     * @return The absolute path of the workdir, if it is set, otherwise null
     */
    public String getWorkDirPath()
    {
        return workDir != null ? workDir.getAbsolutePath() : null;
    }
}
