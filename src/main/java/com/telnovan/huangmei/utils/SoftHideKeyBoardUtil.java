/*
 * Resizes a content view when the soft keyboard appears or disappears, by comparing the window's
 * visible height with the root view height. SoftHideKeyBoardUtilClosure calls in through the
 * static accessors on each global layout. It captures originalHeight once while heightPending is
 * set, then calls resizeContent. contentView and layoutParams must be set before any layout pass
 * runs.
 */
package com.telnovan.huangmei.utils;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class SoftHideKeyBoardUtil {
    public View contentView;
    public int originalHeight;
    /**
     * Pixels added to the visible height when the keyboard is showing.
     */
    public int keyboardOffset;
    /**
     * The last visible height handled; resizing happens only when this changes.
     */
    public int previousDisplayHeight;
    public FrameLayout.LayoutParams layoutParams;
    public boolean heightPending;

    public static boolean isHeightPending(SoftHideKeyBoardUtil util) {
        return util.heightPending;
    }

    public static View getContentView(SoftHideKeyBoardUtil util) {
        return util.contentView;
    }

    public static void setOriginalHeight(SoftHideKeyBoardUtil util, int originalHeight) {
        util.originalHeight = originalHeight;
    }

    public static void setHeightPending(SoftHideKeyBoardUtil util, boolean heightPending) {
        util.heightPending = heightPending;
    }

    public static void triggerLayout(SoftHideKeyBoardUtil util) {
        util.resizeContent();
    }

    public final int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    public final void resizeContent() {
        int displayHeight = getVisibleHeight();
        if (displayHeight != previousDisplayHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int heightDifference = rootViewHeight - displayHeight;
            // Treats a shrink of more than a quarter of the root height as keyboard-shown. Root
            // 2000 with visible 1200 gives a difference of 800, over 500, so height becomes 1200 +
            // keyboardOffset. Visible 1950 gives 50 and restores originalHeight.
            if (heightDifference > (rootViewHeight / 4)) {
                // keyboard probably just became visible
                layoutParams.height = rootViewHeight - heightDifference + keyboardOffset;
            } else {
                // keyboard probably just became hidden
                layoutParams.height = originalHeight;
            }
            contentView.requestLayout();
            previousDisplayHeight = displayHeight;
        }
    }
}
