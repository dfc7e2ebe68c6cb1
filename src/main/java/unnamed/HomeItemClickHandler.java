/*
 * Click callbacks for home feed rows, one instance per kind. Each call resolves the host context
 * first, casts the clicked item to that kind's model type and hands it to a shared opener, always
 * returning Unit.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.FocusNews;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.Opera;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home feed's item clicks that HomeCallbacks and ShowClickHandler do not cover; kind selects
 * the item type: 0 a focus news, 1 an opera (the opera and board-opera rows), 2 an artist, 3 a
 * video, anything else a face-merge model. The Compose home's own handlers for these rows (the
 * fragment references HomeConsumerRef, HomeHandlerRef, HomeSelectRef ... that ComposeLambda case 8
 * passes to the feed) are not in the sources; each branch does what the earlier home page,
 * mvvm/home/HomeMainFragment.kt, does on a click of the same row, through the openers the
 * Compose screens use for the same item type.
 */
public final class HomeItemClickHandler implements Function1<Object, Object> {
    public final int kind;
    public final HomeEntranceFragment owner;

    public HomeItemClickHandler(HomeEntranceFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /** A mismatched argument type for kind throws ClassCastException. */
    @Override
    public final Object invoke(Object item) {
        Unit unit = Unit.INSTANCE;
        Context context = owner.getHostContext();
        // Without a host context, the click is dropped.
        if (context == null) {
            return unit;
        }
        // Kinds 0 to 3 pick their own branch; every other value, negative ones included, takes the
        // default.
        switch (kind) {
            case 0: {
                // HomeMainFragment.onFocusClick: a web address opens in the web page, titled with
                // the album name when there is one; any other target goes through the app's router.
                FocusNews news = (FocusNews) item;
                String url = news.url;
                // A news item without a url does nothing.
                if (url == null) {
                    return unit;
                }
                // This is a prefix test only, so https addresses also go to the web page;
                // everything else goes to AdServiceHolder.
                if (url.startsWith("http")) {
                    String title = news.title;
                    // Example: title "T" with album "A" gives "T（A）" with full-width brackets. An
                    // empty or null album name gives "T" alone.
                    String subject = TextUtils.isEmpty(news.albumName) ? title : title + "（" + news.albumName + "）";
                    WebLauncher.openWebPage(context, url, subject, news.imageUrl, news.abs, null, 0);
                } else {
                    AdServiceHolder.openTarget(context, url);
                }
                return unit;
            }
            case 1: {
                // HomeMainFragment: an opera (or a board's opera) opens its page by id and avatar.
                Opera opera = (Opera) item;
                OperaActions.playOpera(context, null, opera, null, 24);
                return unit;
            }
            case 2: {
                // HomeMainFragment: an artist made from an ad (its pinyin holds the ad's target,
                // which contains "/") opens that target (BizUtil.openArtist); any other artist its
                // page.
                Artist artist = (Artist) item;
                // A null pinyin, or one with no "/" anywhere, falls through to the artist page.
                if (artist.pinyin != null && artist.pinyin.contains("/")) {
                    AdServiceHolder.openTarget(context, artist.pinyin);
                    return unit;
                }
                // The artist page gets the id, name and avatar from the same item.
                ArtistSearch.openAsArtist(context, artist.getObjectId(), artist.getName(), artist.avatar, 0);
                return unit;
            }
            case 3: {
                // HomeMainFragment: playVideo, the player or, for a web video, its web page.
                VideoLauncher.openVideo(context, (HmVideo) item, null);
                return unit;
            }
            default:
                // HomeMainFragment: every face-merge model opens the face-merge screen, as its
                // section title does (NavigationAction kind 6).
                new NavigationAction(owner, 6).invoke();
                return unit;
        }
    }
}
