/*
 * Holds the web activity for the picture save-or-share dialog and keeps no other state.
 */
package unnamed;

import com.telnovan.huangmei.ui.web.WebActivity;

/**
 * The web page's picture handler: the save-or-share dialog of a picture it picked up is given this
 * handler, and acts for its activity.
 */
public final class WebImageHandler {
    public final WebActivity activity;

    public WebImageHandler(WebActivity activity) {
        this.activity = activity;
    }
}
