/*
 * Finds the first occurrence of a byte pattern in a byte array, from a start index on, by
 * Knuth-Morris-Pratt matching: indexOf builds the failure table, then scans the input once without
 * backing up.
 */
package unnamed;

public class KmpMatcher
{
    public static int indexOf(final int startIndex, final byte[] input, final byte[] pattern)
    {
        int[] pi = buildFailureTable(pattern);
        int iMatchIndex = 0;
        if (input.length == 0)
        {
            return -1;
        }
        for (int i = startIndex; i < input.length; i++)
        {
            // On a mismatch, fall back to the longest matched prefix that is also a suffix instead
            // of rescanning input.
            while (iMatchIndex > 0 && pattern[iMatchIndex] != input[i])
            {
                iMatchIndex = pi[iMatchIndex-1];
            }
            if (pattern[iMatchIndex] == input[i])
            {
                iMatchIndex++;
            }
            if (iMatchIndex == pattern.length)
            {
                // Converts match end to match start, e.g. length 4 ending at i=5 gives 2.
                return i - pattern.length + 1;
            }
        }

        return -1;
    }

    //returns a table used to do partial matches
    private static int[] buildFailureTable(byte[] pattern)
    {
        //a failure table will be the same size as the pattern
        int[] pi = new int[pattern.length];
        int k = 0;
        for (int q=1; q<pattern.length; q++)
        {
            while (k > 0 && pattern[k] != pattern[q])
            {
                k = pi[k-1];
            }
            if (pattern[k] == pattern[q])
            {
                k++;
            }
            // For pattern abab this yields {0,0,1,2}.
            pi[q] = k;
        }

        return pi;
    }
}
