/*
 * Exposes BaseActivity's dismissProgressDialog as a public final dismissProgress, callable from
 * outside the class hierarchy.
 */
package unnamed;

/**
 * The base of the full-screen picture screens (the face-off screen): a BaseActivity that closes
 * its progress before the result is shown.
 */
public abstract class BaseScaffoldActivity extends BaseActivity {

    /** Closes the progress dialog, if one is showing. */
    public final void dismissProgress() {
        dismissProgressDialog();
    }
}
