/*
 * View of one regex match over an input, giving the matched range and the next match. next()
 * builds a fresh Matcher over the same input and searches past the current match, so each result
 * keeps its own Matcher.
 */
package unnamed;

import java.util.regex.Matcher;

public final class RegexMatchResult implements RegexMatch {
    public GroupValueList groupValues;
    public final Matcher matcher;
    public final CharSequence input;
    public final MatchGroupList groups;

    public RegexMatchResult(Matcher matcher,
                            CharSequence charSequence) {
        this.matcher = matcher;
        this.input = charSequence;
        groups = new MatchGroupList(this, 0);
    }

    public final IndexRange getRange() {
        Matcher matcher = this.matcher;
        return CallbackBase.rangeUntil(matcher.start(), matcher.end());
    }

    public final RegexMatchResult next() {
        Matcher matcher = this.matcher;
        // An empty match advances by one so the same position is not matched again.
        int n = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        CharSequence charSequence = this.input;
        // Example: an empty match at 5 in a 5-character input gives n 6, which is past the length,
        // so null is returned without searching.
        if (n <= charSequence.length()) {
            Matcher nextMatcher = matcher.pattern().matcher(charSequence);
            nextMatcher.getClass();
            if (!nextMatcher.find(n)) {
                return null;
            }
            return new RegexMatchResult(nextMatcher, charSequence);
        }
        return null;
    }
}
