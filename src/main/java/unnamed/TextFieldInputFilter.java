/*
 * An InputFilter for a TextView that behaves according to the shared GlyphProcessor's load state.
 * For state 1 it runs inserted text through the processor. For states 0 and 3 it registers one
 * reused observer for the view and returns the text unchanged. Any other state passes the text
 * through.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class TextFieldInputFilter implements InputFilter {
	public final TextView view;
	/**
	 * Created lazily on first registration and reused afterwards.
	 */
	public ObserverHolder observer;

	public TextFieldInputFilter(TextView view) {
		this.view = view;
		this.observer = null;
	}

    final public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextView tv = view;
        boolean inEditMode = tv.isInEditMode();
        if (!inEditMode) {
            int loadState = GlyphProcessor.get().getLoadState();
            if (loadState != 0) {
                if (loadState == 1) {
                    // Text that is the view's own content inserted into an empty destination, or
                    // null text, is returned as is.
                    if (dend == 0 && dstart == 0 && dest.length() == 0 && source == tv.getText() || source == null) {
                        return source;
                    }
                    // Only the start..end range is processed, so a partial source is cut down
                    // first.
                    if (start != 0 || end != source.length()) {
                        source = source.subSequence(start, end);
                    }
                    return GlyphProcessor.get().process(0, source.length(), 0, source);
                }
                // Any state other than 0, 1 and 3 passes text through without registering.
                if (loadState != 3) {
                    return source;
                }
            }
            GlyphProcessor processor = GlyphProcessor.get();
            ObserverHolder view2 = observer;
            if (view2 == null) {
                view2 = new ObserverHolder(tv, this);
                observer = view2;
            }
            processor.registerCallback(view2);
            return source;
        }
        return source;
    }
}
