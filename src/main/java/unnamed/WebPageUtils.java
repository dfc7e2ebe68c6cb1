/*
 * Immutable page state made of load progress, an error flag, a ReloadMode for the error action,
 * and a title. copy$default rebuilds it with selected fields replaced, and equals, hashCode and
 * toString cover all four fields.
 */
package unnamed;

/**
 * 页面状态
 * @param progress 加载进度
 * @param showError 是否显示错误
 */
public final class WebPageUtils {
    public final int progress;
    public final boolean showError;
    public final ReloadMode errorAction;
    public final String title;

    public WebPageUtils(int progress, boolean showError, ReloadMode reloadMode, String title) {
        this.progress = progress;
        this.showError = showError;
        this.errorAction = reloadMode;
        this.title = title;
    }

    /**
     * Each set bit in i keeps the old field instead of the argument: 1 for progress, 2 for
     * showError, 4 for errorAction, 8 for title. For example, i = 13 replaces only showError.
     */
    public static WebPageUtils copy$default(WebPageUtils pageUtils, int progress, boolean z, ReloadMode reloadMode, String str, int i) {
        if ((i & 1) != 0) {
            progress = pageUtils.progress;
        }
        if ((i & 2) != 0) {
            z = pageUtils.showError;
        }
        if ((i & 4) != 0) {
            reloadMode = pageUtils.errorAction;
        }
        if ((i & 8) != 0) {
            str = pageUtils.title;
        }
        return new WebPageUtils(progress, z, reloadMode, str);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // errorAction is compared by reference and title with equals, so title must be
            // non-null; hashCode also calls a method on title.
            return (obj instanceof WebPageUtils) && this.progress == ((WebPageUtils) obj).progress && this.showError == ((WebPageUtils) obj).showError && this.errorAction == ((WebPageUtils) obj).errorAction && this.title.equals(((WebPageUtils) obj).title);
        }
        return true;
    }

    public final int hashCode() {
        // Builds the hash in 31-based steps, starting from progress, then showError via
        // ArgPacker.hashBoolean, then errorAction, and finally title.
        return this.title.hashCode() + ((this.errorAction.hashCode() + ArgPacker.hashBoolean(Integer.hashCode(this.progress) * 31, 31, this.showError)) * 31);
    }

    public final String toString() {
        return "UiState(progress=" + this.progress + ", showError=" + this.showError + ", errorAction=" + this.errorAction + ", title=" + this.title + ")";
    }
}
