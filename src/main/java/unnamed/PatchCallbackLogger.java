package unnamed;

import com.pocketsoft.rtpatch.apply.RTPatchCallback;

/**
 * Logs every RTPatch callback. Error and InvalidPassword return 1, and every other callback
 * returns 0 or null.
 */
public class PatchCallbackLogger implements RTPatchCallback
{
    @Override
    public int Comment(String s)
    {
        AppLogger.logInfoDebug(this, s);
        return 0;
    }

    @Override
    public int Copyright(String s)
    {
        AppLogger.logInfoDebug(this, "Copyright '" + s + "'");
        return 0;
    }

    @Override
    public int Error(String s, String s1, int i)
    {
        AppLogger.logErrorMessage(this, "Error '" + s + "', '" + s1 + "', code '" + i + "'");
        recordFileResult(false);
        
        // Returns 1 after an error, unlike the other callbacks, which return 0.
        return 1;
    }

    /** Receives whether a file was patched successfully; does nothing here. */
    public void recordFileResult(boolean b)
    {
        
    }

    @Override
    public int FileFinish()
    {
        AppLogger.logInfoDebug(this, "File finished");
        recordFileResult(true);
        
        return 0;
    }

    @Override
    public int FileStart(String s)
    {
        AppLogger.logInfoDebug(this, "File started: " + s);
        return 0;
    }

    @Override
    public String getPassword()
    {
        AppLogger.logInfoDebug(this, "Asked for password");
        // No password is supplied.
        return null;
    }

    @Override
    public int Info(String s)
    {
        AppLogger.logWarnMessage(this, s);
        return 0;
    }

    @Override
    public int InvalidPassword()
    {
        AppLogger.logInfoDebug(this, "Invalid password");
        return 1;
    }

    @Override
    public int Progress(int i, int i1)
    {
        // Progress is not logged.
        return 0;
    }

    @Override
    public int Searching()
    {
        AppLogger.logInfoDebug(this, "Searching");
        return 0;
    }

    @Override
    public int SystemConfirm(String s, String s1)
    {
        AppLogger.logInfoDebug(this, "System confirm with name '" + s + "' and location '" + s1 + "'");
        return 0;
    }

    @Override
    public String SystemLocate(String s, String s1)
    {
        AppLogger.logInfoDebug(this, "System locate with name '" + s + "' and tag '" + s1 + "'");
        // No location is supplied.
        return null;
    }

    @Override
    public int Warning(String s, String s1, int i)
    {
        AppLogger.logInfo(this, "Warning '" + s + "', '" + s1 + "', '" + i + "'");
        return 0;
    }
}
