/*
 * Loads one picture into a wall tile. setPic stores the picture and marks bit 0x1, and
 * invalidateAll marks 0x2. executeBindings reads and clears those bits under the lock, then passes
 * the picture's URL to the shared image adapter when either bit is set. The tile has no click
 * handling and watches no observable fields.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class ListFansWallBindingImpl extends ListFansWallBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flags: 0x1 pic, 0x2 invalidate all
    public long mDirtyFlags = -1L;
    public ListFansWallBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are collected: 0 the card, which is the root, and 1 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ListFansWallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[1]
            );
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor calls this, replacing the initial -1, so the first pass sees
                // only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setPic((HmPic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPic(HmPic Pic) {
        this.mPic = Pic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HmPic pic = mPic;
        String picUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null picture leaves the URL null, and loadImage is still called with that
                // null.
                if (pic != null) {
                    // read pic.url
                    picUrl = pic.url;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.imageView, picUrl, false);
        }
    }
}
