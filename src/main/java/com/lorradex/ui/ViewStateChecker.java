/*
 * Answers visibility questions about a Layer by reading its child views directly.
 */
package com.lorradex.ui;

import android.view.View;

import com.lorradex.meta.ClassInfo;

@ClassInfo(ids = {0, 1, 205, 218})
public class ViewStateChecker {

    public Layer host;

    public ViewStateChecker(Layer host){
        this.host = host;
    }


    public boolean hasVisibleView() {
        // Apart from the overlay, which VisibilityUtils judges, a view counts only when it is
        // non-null and VISIBLE; INVISIBLE and GONE count as hidden.
        if(com.lorradex.util.VisibilityUtils.isVisible(host.overlay))
            return true;

        return (host.videoView != null && host.videoView.getVisibility() == View.VISIBLE) || (host.verifyView != null && host.verifyView.getVisibility() == View.VISIBLE) || (host.countdownView != null && host.countdownView.getVisibility() == View.VISIBLE) || (host.closeButton != null && host.closeButton.getVisibility() == View.VISIBLE);
    }


    public boolean isShown() {
        boolean flag = false;
        if (host.presenter != null) flag = host.presenter.isShowing();

        host.bannerView.getVisibility();

        // A null presenter counts as not showing, but bannerView is read without a null check, so
        // it must be set before isShown is called.
        return (flag) || (host.bannerView.getVisibility() == View.VISIBLE);
    }
}
