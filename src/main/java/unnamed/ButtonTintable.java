/*
 * Lets a button's tint colour list and blend mode be set, and lets the tint list be read back.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface ButtonTintable {
	void setSupportButtonTintList(ColorStateList colorStateList);

	void setSupportButtonTintMode(PorterDuff.Mode mode);

	ColorStateList getSupportButtonTintList();
}
