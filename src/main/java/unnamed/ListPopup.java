package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

/**
 * Common operations of a popup list window.
 */
public interface ListPopup {
    /**
     * Index of the currently selected item in the list.
     */
    int getSelectedPosition();

    /**
     * Offset applied vertically when positioning the popup.
     */
    void setVerticalOffset(int view);

    CharSequence getTitle();

    /**
     * Dismiss the popup window.
     */
    void dismiss();

    Drawable getBackground();

    void setTitle(CharSequence title);

    void setBackground(Drawable drawable);

    boolean isShowing();

    void setWidth(int width);

    void setHeight(int height);

    void setSize(int width, int height);

    int getWidth();

    /**
     * Sets the adapter that provides the data and the views to represent the data
     * in this popup window.
     *
     * @param adapter The adapter to use to create this window's content.
     */
    void setAdapter(ListAdapter adapter);
}
