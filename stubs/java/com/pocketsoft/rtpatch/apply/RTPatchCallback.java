package com.pocketsoft.rtpatch.apply;

/**
 * Stand-in for the RTPatch engine's callback interface (the engine can't be had here; see
 * RTPatchInterface). The engine reports what it does through these methods.
 */
public interface RTPatchCallback
{
    int Comment(String text);

    int Copyright(String text);

    int Error(String message, String fileName, int code);

    int FileFinish();

    int FileStart(String fileName);

    String getPassword();

    int Info(String text);

    int InvalidPassword();

    int Progress(int done, int total);

    int Searching();

    int SystemConfirm(String name, String location);

    String SystemLocate(String name, String tag);

    int Warning(String message, String fileName, int code);
}
