/*
 * Tracks how far a drag has moved vertically over a RecyclerView and reports it without consuming
 * touches. Each move reports the raw Y distance from the start point, which is recorded when
 * startY is -1. A release resets startY to -1, so the next drag measures from its own first move.
 * callback has no setter here and must be assigned before the first move.
 */
package com.telnovan.huangmei.framework;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class OnRecyclerTouchScrollHideListener implements RecyclerView.OnItemTouchListener {
    public float startY,deltaY;
    public TouchScrollCallBack callback;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Never intercepts, so the RecyclerView keeps normal scrolling; events are forwarded to
        // onTouchEvent here for tracking.
        onTouchEvent(rv, e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if(startY == -1f){
                    startY = e.getRawY();
                }
                // Example: a start at raw Y 500 and a finger at 380 give -120, an upward drag.
                deltaY = e.getRawY() - startY;
                callback.onScroll(deltaY);
                break;
            case MotionEvent.ACTION_UP:
                startY = -1f;
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface TouchScrollCallBack{
        void onScroll(float scrollY);
    }
}
