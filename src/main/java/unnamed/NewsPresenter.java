/*
 * Opens a news item's web page, or hands an ad's target to AdServiceHolder.
 */
package unnamed;

import android.content.Context;

import com.telnovan.huangmei.data.model.HmAd;
import com.telnovan.huangmei.data.model.HmNews;

/** Opens what a home feed item points at: a news page or an ad's target. */
public final class NewsPresenter {
    private NewsPresenter() {
    }

    /** The news' web page: its webUrl, else its url; with both blank nothing opens. */
    public static void openNews(Context context, HmNews news) {
        // A webUrl of only spaces counts as missing, so the plain url is used instead; that url is
        // then checked the same way.
        String url = news.getWebUrl() != null && !news.getWebUrl().trim().isEmpty() ? news.getWebUrl() : news.getUrl();
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        // Only the address, title and image are passed; the last four arguments are left empty or
        // 0.
        WebLauncher.openWebPage(context, url, news.getTitle(), news.getImage(), null, null, 0);
    }

    /** An ad with an empty target does nothing. */
    public static void openAd(Context context, HmAd ad) {
        AdServiceHolder.openTarget(context, ad.getTargetUrl());
    }
}
