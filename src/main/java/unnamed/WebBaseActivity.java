/*
 * Fields shared by the web screens. They are a page view model created with each activity, the
 * page binding (null until set), and the strings used for sharing, which stay empty until filled.
 */
package unnamed;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.WebInfo;

/**
 * Base of the web screen: the page's state and what it shares (url, title, cover, summary).
 */
public abstract class WebBaseActivity extends BaseActivity {
    public final WebPageViewModel webController = new WebPageViewModel();
    public WebPageState mWvDisplayer;
    public WebInfo webInfo;
    public String url = "";
    public String title = "";
    public String cover = "";
    public String summary = "";

    /** Status bar in the app's primary colour, as the title bar below it. */
    public final void setupWindow() {
        // The window must exist, so this can run only once the activity is attached.
        getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
    }
}
