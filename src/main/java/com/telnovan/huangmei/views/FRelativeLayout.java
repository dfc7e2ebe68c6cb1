/*
 * Draws an optional foreground drawable over a RelativeLayout's children. The drawable comes from
 * the foreground styled attribute or from setForeground. It is drawn after the children in
 * dispatchDraw and sized in onSizeChanged. The drawable overrides keep it in step with the view's
 * drawable state and animation callbacks. When the background is a nine-patch that has padding,
 * the foreground is inset by that padding.
 */
package com.telnovan.huangmei.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.telnovan.huangmei.R;

public class FRelativeLayout extends RelativeLayout {
    private Drawable foreground;

    private boolean paddingApplied = false;

    private Rect backgroundPadding;

    /**
     * This constructor reads no attributes, so only setForeground can add a foreground here.
     */
    public FRelativeLayout(Context context) {
        super(context);
    }

    public FRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.FRelativeLayout, defStyleAttr, 0);
        Drawable d = a.getDrawable(R.styleable.FRelativeLayout_foreground);
        if (d != null) {
            setForeground(d);
        }
        a.recycle();
        // The padding is read once, at construction; a background set later is not examined.
        if (getBackground() instanceof NinePatchDrawable) {
            NinePatchDrawable bd = (NinePatchDrawable) getBackground();
            if (null != bd) {
                backgroundPadding = new Rect();
                if (bd.getPadding(backgroundPadding)) {
                    // Don't hassle with comparing amongst the padding bits.
                    // Just use the Rect to tell us.
                    paddingApplied = true;
                }
            }
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepting the foreground lets its invalidate and scheduling calls reach this view, which
        // animated drawables need.
        return super.verifyDrawable(who) || (who == foreground);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (foreground != null) foreground.jumpToCurrentState();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(getDrawableState());
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawing after super places the foreground on top of the children.
        super.dispatchDraw(canvas);
        if (foreground != null) {
            foreground.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (foreground != null) {
            if (paddingApplied) {
                // For example, a 200x100 view with 4 px padding on each side gives bounds (4, 4,
                // 196, 96).
                foreground.setBounds(backgroundPadding.left, backgroundPadding.top, w - backgroundPadding.right, h - backgroundPadding.bottom);
            } else {
                foreground.setBounds(0, 0, w, h);
            }
        }
    }

    public void setForeground(Drawable drawable) {
        if (foreground != drawable) {
            // The old drawable's callback is cleared and its scheduled runnables removed, so it
            // can no longer redraw this view.
            if (foreground != null) {
                foreground.setCallback(null);
                unscheduleDrawable(foreground);
            }

            foreground = drawable;

            if (drawable != null) {
                // ViewGroups skip their own drawing by default; clearing that flag keeps drawing
                // active when the foreground is the only content.
                setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    drawable.setState(getDrawableState());
                }
            } else {
                setWillNotDraw(true);
            }
            requestLayout();
            invalidate();
        }
    }

}
