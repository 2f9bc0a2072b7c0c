package com.pocketsoft.rtpatch.apply;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Stand-in for the RTPatch binary patch engine, which can't be had here. It applies patches in a
 * simple format of its own (not RTPatch's), which tests write themselves:
 *
 * <pre>
 * "SPAT1\n"                        6 bytes, ASCII
 * old length (int), old MD5        4 + 16 bytes: the file the patch applies to
 * new length (int), new MD5        4 + 16 bytes: the file it makes
 * operations, until 'E':
 *   'C' offset (int) length (int)   copy that range of the old file
 *   'A' length (int) bytes          add these bytes
 *   'E'                             end
 * </pre>
 *
 * Ints are big-endian, as DataOutputStream writes them. doEntireFile patches the file named
 * targetName in targetDir; with an empty outputDir the result replaces it, otherwise it is
 * written under the same name in outputDir. The result is written to a temporary file first, so
 * a patch that fails leaves the target as it was. Results: 0 applied, 1 a file is missing, 2 the
 * patch is not in this format, 3 the target is not the file the patch was made from, 4 the
 * result is not the file the patch should make and 5 an I/O error.
 */
public class RTPatchInterface
{
    public static final int OK = 0;
    public static final int MISSING_FILE = 1;
    public static final int BAD_FORMAT = 2;
    public static final int WRONG_TARGET = 3;
    public static final int BAD_RESULT = 4;
    public static final int IO_ERROR = 5;

    static final byte[] MAGIC = {'S', 'P', 'A', 'T', '1', '\n'};

    /**
     * The real engine loads its native library here, hence the throws clause.
     */
    public RTPatchInterface() throws Exception
    {
    }

    public int doEntireFile(String patchFile, String targetDir, String outputDir, String targetName, String password, int options, int flags, RTPatchCallback callback)
    {
        File target = new File(targetDir, targetName);
        File patch = new File(patchFile);
        callback.FileStart(targetName);

        if (!patch.isFile() || !target.isFile())
        {
            return fail(callback, "Missing " + (patch.isFile() ? target : patch), targetName, MISSING_FILE);
        }

        byte[] result;
        try
        {
            byte[] old = readAll(new FileInputStream(target));
            DataInputStream in = new DataInputStream(new FileInputStream(patch));
            try
            {
                byte[] magic = new byte[MAGIC.length];
                in.readFully(magic);
                if (!Arrays.equals(magic, MAGIC))
                {
                    return fail(callback, "Not a patch file", targetName, BAD_FORMAT);
                }

                int oldLength = in.readInt();
                byte[] oldMd5 = readBytes(in, 16);
                int newLength = in.readInt();
                byte[] newMd5 = readBytes(in, 16);

                if (old.length != oldLength || !Arrays.equals(md5(old), oldMd5))
                {
                    return fail(callback, "The patch was not made from this file", targetName, WRONG_TARGET);
                }

                result = applyOperations(in, old, newLength);
                if (result == null)
                {
                    return fail(callback, "Unknown or out-of-range patch operation", targetName, BAD_FORMAT);
                }
                if (!Arrays.equals(md5(result), newMd5))
                {
                    return fail(callback, "The patched file does not match the patch", targetName, BAD_RESULT);
                }
            }
            finally
            {
                in.close();
            }
        }
        catch (EOFException e)
        {
            return fail(callback, "Truncated patch file", targetName, BAD_FORMAT);
        }
        catch (IOException e)
        {
            return fail(callback, String.valueOf(e.getMessage()), targetName, IO_ERROR);
        }

        File output = new File(outputDir == null || outputDir.isEmpty() ? targetDir : outputDir, targetName);
        File temp = new File(output.getPath() + ".rtp");
        try
        {
            FileOutputStream out = new FileOutputStream(temp);
            try
            {
                out.write(result);
            }
            finally
            {
                out.close();
            }
        }
        catch (IOException e)
        {
            temp.delete();
            return fail(callback, String.valueOf(e.getMessage()), targetName, IO_ERROR);
        }

        if (output.exists() && !output.delete() || !temp.renameTo(output))
        {
            temp.delete();
            return fail(callback, "Could not replace " + output, targetName, IO_ERROR);
        }

        callback.Progress(result.length, result.length);
        callback.FileFinish();
        return OK;
    }

    /**
     * Runs the operations against old; null when one is unknown or reaches outside the files.
     */
    private static byte[] applyOperations(DataInputStream in, byte[] old, int newLength) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(newLength, 0));
        while (true)
        {
            int op = in.readUnsignedByte();
            if (op == 'E')
            {
                return out.size() == newLength ? out.toByteArray() : null;
            }
            if (op == 'C')
            {
                int offset = in.readInt();
                int length = in.readInt();
                if (offset < 0 || length < 0 || offset > old.length - length)
                {
                    return null;
                }
                out.write(old, offset, length);
            }
            else if (op == 'A')
            {
                int length = in.readInt();
                if (length < 0)
                {
                    return null;
                }
                out.write(readBytes(in, length));
            }
            else
            {
                return null;
            }

            if (out.size() > newLength)
            {
                return null;
            }
        }
    }

    private static int fail(RTPatchCallback callback, String message, String fileName, int code)
    {
        callback.Error(message, fileName, code);
        return code;
    }

    private static byte[] readBytes(DataInputStream in, int length) throws IOException
    {
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return bytes;
    }

    private static byte[] readAll(InputStream in) throws IOException
    {
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
        finally
        {
            in.close();
        }
    }

    private static byte[] md5(byte[] data)
    {
        try
        {
            return MessageDigest.getInstance("MD5").digest(data);
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }
}
