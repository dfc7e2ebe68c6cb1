/*
 * Forwards content capture events for one host view to a content capture session. Every method
 * checks for API level 29 or higher before touching the session. Below that level the notify
 * methods do nothing and the two factory methods return null, so callers have to cope with a null
 * result.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureWrapper implements ContentCaptureCompat {
    public final Object session;
    public final View view;

    public ContentCaptureWrapper(ContentCaptureSession contentCaptureSession, View view) {
        this.session = contentCaptureSession;
        this.view = view;
    }

    public final void notifyViewsDisappeared2() {
        if (Build.VERSION.SDK_INT >= 29) {
            // Reports virtual children of this view as gone, using the view's own autofill id as
            // parent and a single virtual id of Long.MIN_VALUE.
            ContentCaptureSessions.asSession(this.session).notifyViewsDisappeared(this.view.getAutofillId(), new long[]{Long.MIN_VALUE});
        }
    }

    /**
     * Derives the autofill id of a virtual child from the host view's autofill id and the given
     * virtualId.
     */
    public final AutofillId newAutofillId2(long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            return ContentCaptureSessions.asSession(this.session).newAutofillId(this.view.getAutofillId(), virtualId);
        }
        return null;
    }

    public final ViewStructureHolder newVirtualStructure(AutofillId autofillId, long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ViewStructure structure = ContentCaptureSessions.asSession(this.session).newVirtualViewStructure(autofillId, virtualId);
            // Wraps the new virtual structure in a ViewStructureHolder together with the constant
            // 22.
            return new ViewStructureHolder(structure, 22);
        }
        return null;
    }

    public final void notifyViewAppeared2(ViewStructure viewStructure) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSessions.asSession(this.session).notifyViewAppeared(viewStructure);
        }
    }

    public final void notifyViewDisappeared2(AutofillId autofillId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSessions.asSession(this.session).notifyViewDisappeared(autofillId);
        }
    }

    public final void notifyViewTextChanged2(AutofillId autofillId, String text) {
        if (Build.VERSION.SDK_INT >= 29) {
            ((ContentCaptureSession) this.session).notifyViewTextChanged(autofillId, text);
        }
    }
}
