package unnamed;

/**
 * Base of the search, search-result and organization screens. They draw their own Compose content
 * and use the shared screen behaviour of BaseActivity (ctx/mContext, status bar style, progress
 * dialog); this class adds nothing of its own.
 */
public abstract class ThemedActivity extends BaseActivity {
}
