package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Feed ads between the rows of a list screen, at the given positions. This stand-in has no ad
 * network: every request answers "no fill", so no ad row is ever inserted.
 */
public final class FeedAdLoader {
    public final Activity activity;
    public final String adUnitId;
    public final List<Integer> positions;

    public FeedAdLoader(Activity activity, String adUnitId, List<Integer> positions) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.positions = positions;
    }

    /** Requests ads for a newly shown page of items; no fill, so items stay as they are. */
    public static void loadAds(FeedAdLoader loader, List<Object> items, List<?> pageItems) {
    }

    /** Destroys the ad rows among items (none are ever inserted here). */
    public static void destroyAds(List<?> items) {
    }

    /** Releases the ads of a screen's list when the screen goes away. */
    public static void release(List<?> items) {
        destroyAds(items);
    }
}
