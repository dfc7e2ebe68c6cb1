/*
 * Abstract base that implements Android's Spannable and adds nothing itself.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableText implements Spannable {

}
