/*
 * Gathers static wrappers around newer Android APIs for text layout, picture-in-picture state,
 * nested scrolling and editor input. The scroll helper swallows LinkageError, so a runtime without
 * that method simply skips the call.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.os.Build;
import android.text.StaticLayout;
import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class CompatHelper
{
    public static final void applyBoundsForWidth(final StaticLayout.Builder builder) {
        // Always passes false, whatever the builder held before.
        builder.setUseBoundsForWidth(false);
    }
    
    // The state is queried on newer platforms, but the result is built the same way on every version
    public static PipState createPipState(final PictureInPictureUiState state) {
        final int sdk = Build.VERSION.SDK_INT;
        // At 35 and above both accessors are called, at 31 to 34 only isStashed, and their results
        // are discarded.
        if (sdk >= 35) {
            state.isStashed();
            state.isTransitioningToPip();
            return new PipState(16);
        }
        if (sdk >= 31) {
            state.isStashed();
            return new PipState(16);
        }
        return new PipState(16);
    }
    
    public static void setScrollVelocity(final NestedScrollView nestedScrollView, final float n) {
        try {
            nestedScrollView.setFrameContentVelocity(n);
        }
        catch (final LinkageError linkageError) {}
    }
    
    public static void setStylusEnabled(final EditorInfo editorInfo, final boolean stylusHandwritingEnabled) {
        editorInfo.setStylusHandwritingEnabled(stylusHandwritingEnabled);
    }
}
