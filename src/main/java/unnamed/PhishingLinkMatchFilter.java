/*
 * Adapts PhishingRegexes.acceptLinkMatch to Linkify's MatchFilter interface as one shared
 * instance, so callers holding a MatchFilter can decide whether each matched span counts as a
 * link.
 */
package unnamed;

import android.text.util.Linkify;

/**
 * match filter that delegates to {@link PhishingRegexes}
 */
final class PhishingLinkMatchFilter implements Linkify.MatchFilter
{
    static final Linkify.MatchFilter instance = new PhishingLinkMatchFilter();

    private PhishingLinkMatchFilter()
    {

    }

    @Override
    public boolean acceptMatch(final CharSequence text, final int start, final int end)
    {
        return PhishingRegexes.acceptLinkMatch(text, start, end);
    }
}
