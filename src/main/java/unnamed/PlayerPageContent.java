/*
 * Holds the data and callbacks of a player page. When invoked with an ItemListScope, it adds its
 * rows in this order: a hero item keyed "fp_hero", a titles item keyed "fp_titles", then the track
 * sections built by TabRowLayout.addTrackSections. All fields are final, so any changed value
 * needs a new instance.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public final class PlayerPageContent implements x52 {
    public final ImageView artwork;
    public final boolean isLoading;
    public final w52 onToggleFavorite;
    public final w52 onShare;
    public final String title;
    public final String subtitle;
    public final long seed;
    public final boolean showHeader;
    public final w52 onMore;
    public final w52 onRemove;
    public final List tracks;
    public final List history;
    public final List queue;
    public final w52 onRetry;
    public final w52 onPlay;
    public final x52 onPause;
    public final x52 onNext;
    public final x52 onPrevious;
    public final x52 onSeek;

    /**
     * Parameter order differs from field order: seed and the three lists come first, and onPlay
     * takes a w52 while onPause, onNext, onPrevious and onSeek take x52.
     */
    public PlayerPageContent(long seed, List tracks, List history, List queue,
                             w52 onPlay, x52 onPause, x52 onNext, x52 onPrevious, x52 onSeek,
                             ImageView artwork, boolean isLoading, w52 onToggleFavorite, w52 onShare,
                             String title, String subtitle, boolean showHeader, w52 onMore, w52 onRemove, w52 onRetry) {
        this.seed = seed;
        this.tracks = tracks;
        this.history = history;
        this.queue = queue;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onSeek = onSeek;
        this.artwork = artwork;
        this.isLoading = isLoading;
        this.onToggleFavorite = onToggleFavorite;
        this.onShare = onShare;
        this.title = title;
        this.subtitle = subtitle;
        this.showHeader = showHeader;
        this.onMore = onMore;
        this.onRemove = onRemove;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemListScope scope = (ItemListScope) obj;
        // Throws NullPointerException if the scope argument is null, before any item is added.
        scope.getClass();
        // The hero gets the artwork, the loading flag and the favourite and share callbacks. The
        // titles item gets the remaining header values and callbacks. Each is wrapped in a
        // StyleConfig with its own fixed key.
        HeroContent hero = new HeroContent(this.artwork, this.isLoading, this.onToggleFavorite, this.onShare, 2);
        ItemListScope.item(scope, "fp_hero", new StyleConfig(hero, 1730168972, true), 2);

        TitlesContent titles = new TitlesContent(this.title, this.subtitle, this.seed, this.showHeader, this.onMore, this.onRemove, this.onRetry);
        ItemListScope.item(scope, "fp_titles", new StyleConfig(titles, -265609149, true), 2);

        TabRowLayout.addTrackSections(scope, this.seed, this.tracks, this.history, this.queue,
                true, this.onPlay, this.onPause, this.onNext, this.onPrevious, this.onSeek);
        return sk6.a;
    }
}
