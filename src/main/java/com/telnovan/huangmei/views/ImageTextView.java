/*
 * Text view with a left drawable drawn at a fixed size instead of its intrinsic size. The drawable
 * and its size come from styled attributes, with a 20 dp default, or from setDrawableLeft.
 * onMeasure sets the drawable's bounds, and onDraw passes it to setCompoundDrawables, which draws
 * it at those bounds.
 */
package com.telnovan.huangmei.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.utils.ScreenUtils;

public class ImageTextView extends AppCompatTextView {

    private int drawableWidth;
    private int drawableHeight;
    private Drawable leftDrawable;

    /**
     * This constructor reads no attributes, so there is no drawable and the stored size is 0x0.
     */
    public ImageTextView(Context context) {
        super(context);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
        leftDrawable = typedArray.getDrawable(R.styleable.ImageTextView_leftDrawable);
        // Width uses getDimensionPixelSize, which rounds, and height uses getDimensionPixelOffset,
        // which truncates; a 10.5 px value becomes 11 wide and 10 high.
        drawableWidth = typedArray.getDimensionPixelSize(R.styleable.ImageTextView_drawableWidth, ScreenUtils.dipToPx(context, 20));
        drawableHeight = typedArray.getDimensionPixelOffset(R.styleable.ImageTextView_drawableHeight, ScreenUtils.dipToPx(context, 20));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (leftDrawable != null) {
            // The bounds must be in place before setCompoundDrawables, because that method draws
            // the drawable at its own bounds rather than its intrinsic size.
            leftDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
        }
    }

    public void setDrawableLeft(int resId) {
        leftDrawable = getContext().getResources().getDrawable(resId);
        invalidate();
    }

    public void setDrawableLeft(Drawable drawable) {
        leftDrawable = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.setCompoundDrawables(leftDrawable, null, null, null);
    }
}
