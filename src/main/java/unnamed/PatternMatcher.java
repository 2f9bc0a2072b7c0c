/*
 * Decides whether text matches a pattern: input that MbStringUtils.containsWildcard flags is
 * compiled as a jregex Pattern and must match the whole target, while other input is compared
 * ignoring case. matchesAny reports 1 or 0 over an array, and matches tests a single pair.
 */
package unnamed;

import jregex.Matcher;
import jregex.Pattern;
import jregex.PatternSyntaxException;

import org.apache.commons.lang3.StringUtils;

public interface PatternMatcher {
    int matchesAny(String pattern, String[] items);
    boolean matches(String pattern, String item);

    class DefaultPatternMatcher implements PatternMatcher {
        /**
         * Returns null, after logging, for an empty string or one jregex rejects; callers take
         * null as the cue to compare literally or fail.
         */
        private Pattern compilePattern(String pattern) {
            Pattern compiled;
            if(StringUtils.isNotEmpty(pattern)) {
                try {
                    compiled = new Pattern(pattern);
                } catch (PatternSyntaxException e) {
                    AppLogger.logErrorThrowable(this, "createPattern", e);
                    compiled = null;
                }
            } else {
                AppLogger.logErrorMessage(this, "Attempted pattern object creation with a null pattern string");
                compiled = null;
            }
            return compiled;
        }

        /**
         * Yields 1 at the first item equal to pattern ignoring case, else 0; for example "App"
         * against {"x", "APP"} gives 1.
         */
        private int containsIgnoreCase(String pattern, String[] items) {
            boolean result = false;
            for(String item : items) {
                if(item.equalsIgnoreCase(pattern)) {
                    result = true;
                    break;
                }
            }
            return result ? 1 : 0;
        }

        @Override
        public int matchesAny(String pattern, String[] items) {
            Pattern p;
            int result = 0;
            if(MbStringUtils.containsWildcard(pattern)) {
                p = compilePattern(pattern);
                // A wildcard string that will not compile still gets a literal case-insensitive
                // comparison instead of matching nothing.
                if(p == null) {
                    result += containsIgnoreCase(pattern, items);
                    return result;
                }

                Matcher m = p.matcher();
                for(String item : items) {
                    // Empty items are skipped; one Matcher is retargeted for each item and the
                    // first full match returns 1, otherwise 0 falls through.
                    if(StringUtils.isNotEmpty(item)) {
                        m.setTarget(item);
                        if(m.matches()) {
                            return 1;
                        }
                    }
                }
            } else {
                result += containsIgnoreCase(pattern, items);
                return result;
            }
            return result;
        }

        @Override
        public boolean matches(String pattern, String item) {
            Pattern p;
            if(StringUtils.isEmpty(pattern)) {
                return false;
            }
            // Roles are swapped from matchesAny: here item is the string checked and compiled as
            // the pattern, and pattern is the text tested against it.
            if(MbStringUtils.containsWildcard(item)) {
                p = compilePattern(item);
                if(p == null || !p.matches(pattern)) {
                    return false;
                }
            } else if(!pattern.equalsIgnoreCase(item)) {
                return false;
            }
            return true;
        }
    }
}
