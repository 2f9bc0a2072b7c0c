/*
 * Guards the DIM directory with a lock file, dim.lock, and the lock counts as held while that file
 * exists. tryLock first removes a stale lock file and then creates a new one; unlock deletes the
 * file. The blocking, timed and condition forms of Lock throw UnsupportedOperationException, so
 * callers take the lock with tryLock and release it with unlock.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public class DimFileLock implements Lock
{
    /**
     * A single static file shared by every instance, so all instances compete for the same lock;
     * its path is built from PatchManager.dimDir when the class loads.
     */
    private static final File lockFile = new File(PatchManager.dimDir, "dim.lock");

    File getLockFile()
    {
        return lockFile;
    }

    /**
     * Returns true when there is no lock file or a stale one was deleted. Returns false when a
     * fresh lock file is present or the delete failed, and tryLock then does not try to create the
     * file.
     */
    boolean clearStaleLock()
    {
        boolean success = true;
        if (getLockFile().exists())
        {
            if (isStale())
            {
                AppLogger.logDebug(this, "Stale", "Stale Lock file deleted from " + getLockFile().getAbsolutePath());
                success = getLockFile().delete();
            }
            else
            {
                success = false;
            }
        }
        return success;
    }

    boolean isStale()
    {
        // Stale means 20 minutes (1000*60*20 = 1,200,000 ms) or more since the last modification:
        // a file written 25 minutes ago is stale, and one written 5 minutes ago is not.
        return getLockFile().exists() && (System.currentTimeMillis() - getLockFile().lastModified() >= 1000 * 60 * 20);
    }

    boolean createLockFile()
    {
        boolean success;
        try
        {
            if (getLockFile().getParentFile() != null)
            {
                // The call to createNewFile will reveal if either Dir creation or Lock File creation failed here
                getLockFile().getParentFile().mkdirs();
            }
            // createNewFile returns false if the file already exists, so a lock file that appears
            // after the stale check leaves the lock untaken.
            success = getLockFile().createNewFile();
            AppLogger.logDebug(this, "Lock", "Wrote the lock file to " + getLockFile().getAbsolutePath());
        }
        catch (IOException e)
        {
            AppLogger.logError(this, "Lock", "Unable to write the lock file to " + getLockFile().getAbsolutePath(), e);
            success = false;
        }
        return success;
    }

    @Override
    public void lock()
    {
        // Makes one non-blocking attempt and discards the result.
        tryLock();
    }

    @Override
    public void lockInterruptibly() throws InterruptedException
    {
        throw new UnsupportedOperationException("Synchronous file lock not implemented - use tryLock");
    }

    @Override
    public Condition newCondition()
    {
        throw new UnsupportedOperationException("Conditional waiting not implemented - use tryLock");
    }

    @Override
    public synchronized boolean tryLock()
    {
        // Stale-lock removal and creation happen as one synchronized step for all instances,
        // since they share the same lock file.
        synchronized (DimFileLock.class)
        {
            // Because of the short-circuit, the file is created only after clearStaleLock returned
            // true.
            return clearStaleLock() && createLockFile();
        }
    }

    @Override
    public boolean tryLock(long time, TimeUnit unit) throws InterruptedException
    {
        throw new UnsupportedOperationException("Synchronous file lock (waiting) not implemented - use tryLock()");
    }

    @Override
    public synchronized void unlock()
    {
        if (getLockFile().exists())
        {
            if (getLockFile().delete())
            {
                AppLogger.logDebug(this, "Unlock", "Lock file deleted from " + getLockFile().getAbsolutePath());
            }
            else
            {
                AppLogger.logError(this, "Unlock", "File Lock would not unlock (delete, from " + getLockFile().getAbsolutePath() + ")", new RuntimeException("Trace for failed unlock"));
            }
        }
        else
        {
            AppLogger.logVerbose(this, "Unlock", "Unlock skipped. No lock file is held in " + getLockFile().getAbsolutePath());
        }
    }
}
