/*
 * Does the same drag tracking for a plain View. Each move reports the raw Y distance from the
 * drag's first move to the callback passed to the constructor. Release resets the start point, and
 * returning false leaves the touch to the view.
 */
package com.telnovan.huangmei.framework;

import android.view.MotionEvent;
import android.view.View;

public class OnTouchScrollHideListener implements View.OnTouchListener {

    public float startY;
    public float deltaY;
    public TouchScrollCallBack callback;

    public OnTouchScrollHideListener(TouchScrollCallBack callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if(startY == -1f){
                    startY = event.getRawY();
                }
                deltaY = event.getRawY() - startY;
                callback.onScroll(deltaY);
                break;
            case MotionEvent.ACTION_UP:
                startY = -1f;
                break;
        }
        return false;
    }

    public interface TouchScrollCallBack{
        void onScroll(float scrollY);
    }
}
