package unnamed;

import android.text.util.Linkify;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The patterns of the phishing link scan: how links are found in a text and how a link is matched
 * against each type of database entry. Matching ignores case.
 */
final class PhishingRegexes {
    /**
     * Web addresses, with or without a scheme, as Android finds them.
     */
    static final Pattern LINK_PATTERN = Patterns.WEB_URL;

    static final Linkify.MatchFilter LINK_MATCH_FILTER = PhishingLinkMatchFilter.instance;

    /**
     * A value starts the link or follows a '/', '.' or '@'.
     */
    private static final String START = "(?:^|[/.@])";

    /**
     * A value ends the link or is followed by a path, query, fragment or port.
     */
    private static final String END = "(?:$|[/?#:])";

    private PhishingRegexes() {
    }

    /**
     * As Linkify's web filter: a match right after an '@' is part of an e-mail address, not a
     * link.
     */
    static boolean acceptLinkMatch(CharSequence text, int start, int end) {
        return start == 0 || text.charAt(start - 1) != '@';
    }

    /**
     * The value as a whole host or path part of the link: "evil.example" matches
     * "http://www.evil.example/login" but not "notevil.example".
     */
    static Matcher defaultMatcher(String value, String link) {
        return Pattern.compile(START + Pattern.quote(value) + END, Pattern.CASE_INSENSITIVE).matcher(link);
    }

    /**
     * The value, with or without its leading dot, as the last label of the link's host.
     */
    static Matcher tldMatcher(String value, String link) {
        String tld = value.startsWith(".") ? value.substring(1) : value;
        return Pattern.compile("^(?:[a-z][a-z0-9+.\\-]*://)?(?:[^/?#@]*@)?[^/?#:@]*\\." + Pattern.quote(tld) + END,
                Pattern.CASE_INSENSITIVE).matcher(link);
    }

    /**
     * As defaultMatcher, where each '*' of the value stands for any run of characters.
     */
    static Matcher wildcardMatcher(String value, String link) {
        StringBuilder regex = new StringBuilder(START);
        String[] parts = value.split("\\*", -1);
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                regex.append(".*");
            }
            if (!parts[i].isEmpty()) {
                regex.append(Pattern.quote(parts[i]));
            }
        }
        return Pattern.compile(regex.append(END).toString(), Pattern.CASE_INSENSITIVE).matcher(link);
    }
}
