/*
 * Keeps ad slot ids as lazy values; the id string is made on the first getValue and reused
 * afterward.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The ad slot ids of the Compose screens (the same placeholders as ads/AdUtil's code ids). */
public final class AdIds {
    private AdIds() {
    }

    /** The feed ad slot of the list screens. */
    public static final Lazy feedAdId = LazyKt.lazy(() -> "YOUR_FEED_CODE_ID");
}
