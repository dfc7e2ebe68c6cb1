/*
 * Applies a delivered Typeface to a TextView, with the kind set at construction choosing which
 * view type's applyTypeface receives it.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceConsumer implements ValueConsumer {
    public final int kind;

    public final TextView target;

    public TypefaceConsumer(TextView textView, int i) {
        this.kind = i;
        this.target = textView;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        TextView textView = this.target;
        // Kind 0 casts the target to Brush and kind 1 casts it to EditField. Any other kind casts
        // it to FontTargetC. A mismatched target, or a value that is not a Typeface, throws
        // ClassCastException.
        switch (i) {
            case 0:
                Brush.applyTypeface((Brush) textView, (Typeface) obj);
                return;
            case 1:
                EditField.applyTypeface((EditField) textView, (Typeface) obj);
                return;
            default:
                FontTargetC.applyTypeface((FontTargetC) textView, (Typeface) obj);
                return;
        }
    }
}
