/*
 * A lazy value computed once on the first getValue and reused after that; LazyKt.lazy guards that
 * first computation with a lock.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The accompaniment list's feed-ad unit id. The app's id is not in the sources; the ad stand-in
 * (FeedAdLoader) never fills, so an empty id is enough.
 */
public final class PrefsHolder {
    public static final Lazy<String> lastKeyword = LazyKt.lazy(() -> "");

    private PrefsHolder() {
    }
}
