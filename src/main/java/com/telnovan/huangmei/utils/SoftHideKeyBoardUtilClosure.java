/*
 * Global-layout listener that, on the first pass with heightPending set, records the content
 * view's height as originalHeight. It then resizes the content on every pass.
 */
package com.telnovan.huangmei.utils;

import android.view.ViewTreeObserver;

class SoftHideKeyBoardUtilClosure
        implements ViewTreeObserver.OnGlobalLayoutListener {
    public SoftHideKeyBoardUtil softHideKeyBoardUtil;

    @Override
    public void onGlobalLayout() {
        if (SoftHideKeyBoardUtil.isHeightPending(this.softHideKeyBoardUtil)) {
            SoftHideKeyBoardUtil util = this.softHideKeyBoardUtil;
            SoftHideKeyBoardUtil.setOriginalHeight(util, SoftHideKeyBoardUtil.getContentView(util).getHeight());
            SoftHideKeyBoardUtil.setHeightPending(this.softHideKeyBoardUtil, false);
        }
        SoftHideKeyBoardUtil.triggerLayout(this.softHideKeyBoardUtil);
    }
}
