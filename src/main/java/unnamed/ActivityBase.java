package unnamed;

/**
 * Base of the detail screens (opera, show): a BaseActivity that tells its subclass each time the
 * page comes back into view after the first start.
 */
public abstract class ActivityBase extends BaseActivity {
    /** False until the first onResume, so onPageVisible only marks returns to the page. */
    private boolean shownOnce;

    @Override
    public void onResume() {
        super.onResume();
        if (shownOnce) {
            onPageVisible();
        }
        shownOnce = true;
    }

    /** Called when the page is visible again (back from another screen). */
    public void onPageVisible() {
    }
}
