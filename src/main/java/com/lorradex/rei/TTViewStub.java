/*
 * Zero-size, invisible stub that replaces itself in its parent with a view from its inflater. This
 * happens when inflate runs or when the stub is made VISIBLE or INVISIBLE. Afterwards, visibility
 * calls go to the inflated view through a weak reference.
 */
package com.lorradex.rei;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.sdk.annotation.ClassMetadata;

import java.lang.ref.WeakReference;

import unnamed.CoroutineErrors;
import unnamed.Preconditions;

@ClassMetadata({0, 1, 89, 648})
public final class TTViewStub extends View {
    public WeakReference<View> inflatedRef;

    public OnInflateListener inflateListener;
    public ViewInflater inflater;
    public Context context;

    public TTViewStub(Context context, ViewInflater inflater) {
        super(context);
        this.context = context;
        this.inflater = inflater;
        // Runs before inflatedRef is set, so it takes the stub's own branch, and GONE does not
        // trigger inflation.
        setVisibility(View.GONE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always measures 0x0, so the stub takes no space in layout.
        setMeasuredDimension(0, 0);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
    /* nothing */
    }

    @Override
    public void draw(Canvas canvas) {
    /* nothing */
    }

    public void setOnInflateListener(OnInflateListener inflateListener) {
        this.inflateListener = inflateListener;
    }

    @Override
    public void setVisibility(int visibility) {
        // After inflation, the call reaches the inflated view only while it is still referenced.
        // Once that view is collected, a warning is issued and nothing changes.
        if (inflatedRef != null) {
            View view = inflatedRef.get();
            if (view != null) {
                view.setVisibility(visibility);
            } else {
                CoroutineErrors.warn("setVisibility called on un-referenced view");
            }
        } else {
            super.setVisibility(visibility);
            if (visibility == View.VISIBLE || visibility == View.INVISIBLE) {
                inflate();
            }
        }
    }

    // Needs a ViewGroup parent and a non-null inflater; otherwise a message is logged and null is
    // returned. After a successful call the stub is no longer in its parent, so a second call
    // takes the no-parent branch.
    public View inflate() {
        final ViewParent viewParent = getParent();
        if (viewParent != null && viewParent instanceof ViewGroup) {
            if ( inflater != null) {
                ViewGroup vp = (ViewGroup) viewParent;
                final View view = inflater.inflate(  context);
                replaceInParent(view, vp);
                inflatedRef = new WeakReference<>(view);
                return view;
            } else {
                Preconditions.log("ViewStub must have a valid layoutResource");
            }
        } else {
            CoroutineErrors.warn("ViewStub must have a non-null ViewGroup viewParent");
        }

        return null;
    }

    private void replaceInParent(View view, ViewGroup viewParent) {
        // The inflated view reuses the stub's index and layout parameters, so it occupies the
        // stub's position.
        final int index = viewParent.indexOfChild(this);
        viewParent.removeViewInLayout(this);

        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            viewParent.addView(view, index, layoutParams);
        } else {
            viewParent.addView(view, index);
        }
    }


    public interface OnInflateListener {
    }
}
