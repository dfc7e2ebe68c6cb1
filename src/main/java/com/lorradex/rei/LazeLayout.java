/*
 * Placeholder view that swaps itself for a lazily built view once attached to a window.
 * onAttachedToWindow posts the inflation to the main handler. replaceWhenAttached then waits for a
 * ViewGroup parent and runs replaceWith, which puts the new view in the placeholder's slot. The
 * attached flag tracks window attachment. The inflateStarted flag keeps a repeat attach from
 * inflating again and is cleared whenever a swap is abandoned because the placeholder was
 * detached.
 */
package com.lorradex.rei;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.sdk.annotation.ClassMetadata;
import com.sdk.task.TaskRunner;
import com.sdk.thread.MainHandler;

import java.util.concurrent.atomic.AtomicBoolean;

@ClassMetadata({0, 1, 89, 90})
public class LazeLayout<T extends View> extends View {
    public volatile ViewInflater<T> inflater;
    public OnInflatedListener inflatedListener;
    public View.OnClickListener clickListener;
    public View.OnTouchListener touchListener;
    // Holds the inflated view between inflation and the swap; replaceWith clears it afterwards.
    public T inflatedView;
    public AtomicBoolean inflateStarted = new AtomicBoolean(false);
    public AtomicBoolean attached = new AtomicBoolean(false);
    public volatile Context context;


    public LazeLayout(Context context, ViewInflater<T> inflater,
                      OnInflatedListener listener) {
        super(context);
        this.inflater = inflater;
        this.context = context;
        inflatedListener = listener;
    }

    public void release() {
        inflatedView = null;
        inflater = null;
        context = null;
        inflatedListener = null;
    }

    /**
     * 替换UI
     */
    private void replaceWith(final T v, final ViewGroup p) {
        // The placeholder's index and layout parameters are reused, so the new view takes exactly
        // its place among the siblings.
        final int idx = p.indexOfChild(this);
        p.removeViewInLayout(this);
        context = null;
        inflater = null;

        // A view can have only one parent, so it is detached from any earlier parent before
        // addView.
        ViewParent parent = v.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(v);
        }

        // The click and touch listeners, which the overridden setters stored instead of applying
        // to the placeholder, are moved onto the real view here.
        if (clickListener != null) {
            v.setOnClickListener(clickListener);
        }

        if (touchListener != null) {
            v.setOnTouchListener(touchListener);
        }


        ViewGroup.LayoutParams lp = getLayoutParams();

        if (lp != null) {
            p.addView(v, idx, lp);
        } else {
            p.addView(v, idx);
        }

        if (inflatedListener != null) {
            inflatedListener.onInflated(v);
        }

        inflatedView = null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached.set(true);
        // A non-null inflatedView means inflation finished on an earlier attach, so only the swap
        // is retried.
        if ( inflateStarted.get()) return;
        inflateStarted.set(true);
        if (inflatedView != null) {
            ViewParent vp = getParent();
            replaceWhenAttached(inflatedView, vp);
            return;
        }
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Exceptions from inflation are caught and dropped, leaving the placeholder in
                    // place.
                    inflatedView = inflater.inflate(context);
                    if (inflatedView != null) {
                        replaceWhenAttached(inflatedView, getParent());
                    }
                } catch (Exception ignore) {
                }
            }
        });
    }

    private void replaceWhenAttached(final T view, final ViewParent parent) {
        // 1. Check parent not null
        // 2. Check parent is ViewGroup
        // 3. Check view Already inflated
        if (view == null) return;
        // With no parent yet, the swap is retried every 50 ms while attached. If the placeholder
        // is detached, inflateStarted is cleared so the next attach starts over. A parent that is
        // not a ViewGroup is ignored.
        if (parent == null) {
            // 放延时执行，判断是否Attached ?
            if (attached.get()) {
                MainHandler.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        replaceWhenAttached(view, getParent());
                    }
                }, 50);
            } else {
                inflateStarted.set(false);
            }
        } else {
            if (parent instanceof ViewGroup) {
                TaskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        // attached is checked again when the task runs, since the view may have
                        // been detached after the task was queued.
                        if (attached.get()) {
                            replaceWith(view, (ViewGroup) parent);
                        } else {
                            inflateStarted.set(false);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached.set(false);
    }

    // Draws nothing, so the placeholder stays blank until it is replaced.
    @Override
    public void draw(Canvas canvas) {
        /* nothing */
    }


    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        touchListener = listener;
    }


    public interface OnInflatedListener<T extends View> {
        void onInflated( T inflate);
    }
}
