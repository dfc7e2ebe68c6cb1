/*
 * Keeps a TextView's emoji handling in step with an enabled flag. When enabled, it wraps the
 * view's transformation method in an EmojiTransform and appends its own EmojiFilter to the input
 * filters. When disabled, it unwraps the transformation and drops every EmojiFilter. setEnabled
 * applies both changes in that order, while refreshTransformation re-applies only the
 * transformation, and only when its flag is true.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiFilterHelper extends TextHelperBase {
    public boolean enabled;
    public final EmojiFilter emojiFilter;
    public final TextView textView;

    public EmojiFilterHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new EmojiFilter(textView);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        // When disabled, this collects the index of every EmojiFilter, not just this helper's own
        // instance, so all of them can be dropped.
        if (!this.enabled) {
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < inputFilterArr.length; i++) {
                InputFilter inputFilter = inputFilterArr[i];
                if (inputFilter instanceof EmojiFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            // With no emoji filter present, the caller's array comes back unchanged rather than as
            // a copy.
            if (sparseArray.size() == 0) {
                return inputFilterArr;
            }
            int length = inputFilterArr.length;
            // For example, filters [A, Emoji, B] put index 1 in the map, so the result is [A, B]
            // with length 2.
            InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length - sparseArray.size()];
            int i2 = 0;
            for (int i3 = 0; i3 < length; i3++) {
                if (sparseArray.indexOfKey(i3) < 0) {
                    inputFilterArr2[i2] = inputFilterArr[i3];
                    i2++;
                }
            }
            return inputFilterArr2;
        }
        int length2 = inputFilterArr.length;
        int i4 = 0;
        // When enabled, this looks for this helper's own filter by reference. If it is already
        // there, the same array is returned; otherwise a copy one slot longer gets the filter at
        // the end, so repeated calls never add it twice.
        while (true) {
            EmojiFilter filter = this.emojiFilter;
            if (i4 >= length2) {
                InputFilter[] inputFilterArr3 = new InputFilter[inputFilterArr.length + 1];
                System.arraycopy(inputFilterArr, 0, inputFilterArr3, 0, length2);
                inputFilterArr3[length2] = filter;
                return inputFilterArr3;
            } else if (inputFilterArr[i4] == filter) {
                return inputFilterArr;
            } else {
                i4++;
            }
        }
    }

    public final void updateTransformationMethod() {
        TextView textView = this.textView;
        TransformationMethod transformationMethod = textView.getTransformationMethod();
        if (this.enabled) {
            // Password transformations are left alone, and an existing EmojiTransform is not
            // wrapped a second time.
            if (!(transformationMethod instanceof EmojiTransform) && !(transformationMethod instanceof PasswordTransformationMethod)) {
                transformationMethod = new EmojiTransform(transformationMethod);
            }
        } else if (transformationMethod instanceof EmojiTransform) {
            // Disabling restores the method that the EmojiTransform had wrapped.
            transformationMethod = ((EmojiTransform) transformationMethod).original;
        }
        textView.setTransformationMethod(transformationMethod);
    }

    @Override
    public final void refreshTransformation(boolean z) {
        if (z) {
            updateTransformationMethod();
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        this.enabled = z;
        updateTransformationMethod();
        TextView textView = this.textView;
        // Reads the view's current filters and writes back the adjusted array, so the filter list
        // follows the new flag.
        textView.setFilters(getFilters(textView.getFilters()));
    }
}
