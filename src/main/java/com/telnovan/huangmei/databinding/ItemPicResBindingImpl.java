/*
 * Binds one HmPic to a card layout that holds a single image, loading the pic's url into that
 * image. setPic (or setVariable with id 2) stores the pic, sets dirty bit 1 and requests a rebind.
 * invalidateAll sets bit 2 so the first pass runs even before any pic is set. The rebind later
 * runs executeBindings, which takes the bits under the lock and hands the url to
 * ImageBindingAdapter.loadImage.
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

public class ItemPicResBindingImpl extends ItemPicResBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 1 marks a new pic and bit 2 a full invalidation, and executeBindings acts when either is
     * set (mask 3). The starting -1 is replaced by 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final CardView cardView;
    public final ImageView imageView;

    /**
     * Expects the array from mapBindings, with the card at index 0 and the image at index 1. Each
     * tag is cleared once the view is found, and invalidateAll at the end schedules the first
     * bind.
     */
    @SuppressWarnings("unchecked")
    public ItemPicResBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public ItemPicResBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Copying and zeroing the flags inside the lock means a setPic that races with this pass
     * leaves fresh bits for the next pass instead of losing them. With a null pic the url stays
     * null and is still passed to loadImage.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HmPic pic = this.mPic;
        String imgUrl = null;

        long offset = dirtyFlags & 3L;
        if (offset != 0L) {
            if (pic != null) {
                imgUrl = pic.url;
            }
        }

        if (offset != 0L) {
            ImageBindingAdapter.loadImage(this.imageView, imgUrl, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only id 2 is handled, through setPic; a value that is not an HmPic fails the cast, and any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean var = true;
        if (2 == variableId) {
            setPic((HmPic) variable);
        } else {
            var = false;
        }

        return var;
    }

    public void setPic(HmPic pic) {
        this.mPic = pic;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The super call registered zero observed fields, so there is never a field change to react
     * to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
