/*
 * Tests whether regExp occurs anywhere in string: as a regex search with flags when
 * containsWildcard reports wildcards, otherwise as a plain substring check. Invalid patterns give
 * false.
 */
package unnamed;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringMatcher {
    public static boolean matches(String regExp, String string, int flags) {
        boolean num = false;
        try {
            if(MbStringUtils.containsWildcard(regExp)) {
                num = Pattern.compile(regExp, flags).matcher(string).find();
            } else {
                num = !string.contains(regExp)?false:true;
            }
        } catch (PatternSyntaxException e) {
        }

        return num;
    }
}
