/*
 * Receives RTPatch apply callbacks and writes each one to AppLogger. Most callbacks return 0;
 * Error and InvalidPassword return 1. Error and FileFinish also report the per-file outcome
 * through recordFileResult, whose body here is empty and can be overridden.
 */
package unnamed;

import com.pocketsoft.rtpatch.apply.RTPatchCallback;

public class PatchCallbackLogger implements RTPatchCallback
{
    @Override
    public int Comment(String text)
    {
        AppLogger.logInfoDebug(this, text);
        return 0;
    }

    @Override
    public int Copyright(String text)
    {
        AppLogger.logInfoDebug(this, "Copyright '" + text + "'");
        return 0;
    }

    @Override
    public int Error(String message, String fileName, int code)
    {
        AppLogger.logErrorMessage(this, "Error '" + message + "', '" + fileName + "', code '" + code + "'");
        // The failure is recorded before the nonzero result is returned.
        recordFileResult(false);
        
        return 1;
    }

    /** Receives whether a file was patched successfully; does nothing here. */
    public void recordFileResult(boolean succeeded)
    {
        
    }

    @Override
    public int FileFinish()
    {
        AppLogger.logInfoDebug(this, "File finished");
        // Each file that finishes is recorded as a success.
        recordFileResult(true);
        
        return 0;
    }

    @Override
    public int FileStart(String fileName)
    {
        AppLogger.logInfoDebug(this, "File started: " + fileName);
        return 0;
    }

    @Override
    public String getPassword()
    {
        AppLogger.logInfoDebug(this, "Asked for password");
        // Null supplies no password to the patch apply.
        return null;
    }

    @Override
    public int Info(String text)
    {
        AppLogger.logWarnMessage(this, text);
        return 0;
    }

    @Override
    public int InvalidPassword()
    {
        AppLogger.logInfoDebug(this, "Invalid password");
        return 1;
    }

    @Override
    public int Progress(int done, int total)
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
    public int SystemConfirm(String name, String location)
    {
        AppLogger.logInfoDebug(this, "System confirm with name '" + name + "' and location '" + location + "'");
        return 0;
    }

    @Override
    public String SystemLocate(String name, String tag)
    {
        AppLogger.logInfoDebug(this, "System locate with name '" + name + "' and tag '" + tag + "'");
        // Returns null, so no location is given for the requested item.
        return null;
    }

    @Override
    public int Warning(String message, String fileName, int code)
    {
        // Warnings are logged at info level and return 0, unlike Error, which returns 1.
        AppLogger.logInfo(this, "Warning '" + message + "', '" + fileName + "', '" + code + "'");
        return 0;
    }
}
