/*
 * Moves and resizes an ImageView inside a CoordinatorLayout as the Toolbar it depends on moves. On
 * each change, initOffsets first fills in any start and target values still at zero: the image's
 * starting centre and height, the toolbar's half height and centre, and the target width and
 * centre from dimension resources. onDependentViewChanged then turns the toolbar's Y into a
 * fraction and interpolates the image's position and size between the start and final values. The
 * cached values persist, so they reflect the first layout seen.
 */
package com.telnovan.huangmei.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telnovan.huangmei.R;

public class AvatarImageBehavior extends CoordinatorLayout.Behavior<ImageView> {

    public final Context mContext;
    public float imageWidth;//原来的图片宽度
    public float toolbarCenterY;

    public int startHeight;
    public int startCenterY;
    public int finalCenterX;
    public int toolbarHalfHeight;

    public int startCenterX;
    public int finalWidth;

    public AvatarImageBehavior(Context context, AttributeSet attrs) {
        mContext = context;
        init();
    }

    private void init() {
        loadImageWidth();
    }

    public final void loadImageWidth() {
        imageWidth = mContext.getResources().getDimension(R.dimen.image_width);
    }

    /**
     * Reads the platform's status_bar_height dimension and returns 0 when that resource cannot be
     * found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        return dependency instanceof Toolbar;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child, View dependency) {
        initOffsets(child, dependency);
        //这里就是根据Toolbar的移动距离计算一个百分数，从大-小
        int scrollHeight = (int) (toolbarCenterY - getStatusBarHeight());
        float delY = dependency.getY();
        // dd is the toolbar's Y over its scroll range. At dd 1 the translations shrink to half the
        // child's size, so the child's top-left returns to its start and its size to startHeight.
        // At dd 0 the size becomes finalWidth and the centre moves towards finalCenterX and
        // toolbarHalfHeight.
        float dd = (delY / scrollHeight);
        //X轴、Y轴、width平移距离
        float translationY = ((startCenterY - toolbarHalfHeight) * (1 - dd)) + child.getHeight() / 2;
        float translationX = ((startCenterX - finalCenterX) * (1 - dd)) + child.getWidth() / 2;
        float translationW = ((startHeight - finalWidth) * (1 - dd));

        //将layout_anchor定位的中心点还原
        child.setY(startCenterY - translationY);
        child.setX(startCenterX - translationX);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();

        // Width and height get the same value, so the image stays square while it shrinks.
        layoutParams.width = (int) (startHeight - translationW);//修改width
        layoutParams.height = (int) (startHeight - translationW);//修改height
        child.setLayoutParams(layoutParams);//重新设置
        return true;
    }

    /**
     * Zero means not yet measured, so each value is captured once; a value that genuinely measures
     * 0 is re-read on every call.
     */
    public final void initOffsets(ImageView child, View dependency) {
        if (startCenterY == 0) {//准备数据
            startCenterY = (int) (child.getY() + child.getHeight() / 2);
        }
        if (toolbarHalfHeight == 0) {
            toolbarHalfHeight = dependency.getHeight() / 2;
        }
        if (startHeight == 0) {
            startHeight = child.getHeight();
        }
        if (finalWidth == 0) {
            finalWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.image_final_width);
        }
        if (startCenterX == 0) {
            startCenterX = (int) (child.getX() + child.getWidth() / 2);
        }
        if (finalCenterX == 0) {
            // The density is cast to int before multiplying, so a density of 2.75 adds 30 px, not
            // 41.
            finalCenterX = mContext.getResources().getDimensionPixelOffset(R.dimen.abc_action_bar_content_inset_material) +
                    finalWidth / 2 + (int) ScreenUtils.getDensity(mContext) * 15;
        }
        if (toolbarCenterY == 0) {
            toolbarCenterY = (dependency.getY() + dependency.getHeight() / 2);
        }
    }

}
