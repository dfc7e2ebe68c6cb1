/*
 * Shows one HmPic search result as a card whose image is sized to the pic's displayHeight and then
 * loaded from its url. setPic sets dirty bit 1 and requests a rebind, and invalidateAll sets bit
 * 2. executeBindings runs both steps when either bit is present.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.mvvm.bindingadapter.BindingAdapter;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class ItemSearchPicBindingImpl extends ItemSearchPicBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    public final ImageView imageView;

    @SuppressWarnings("unchecked")
    public ItemSearchPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card at index 0 goes to the base class and the image at 1 stays here, matching the
        // count 2 given to mapBindings.
        super(bindingComponent, root, 0, (CardView) bindings[0]);
        this.cardView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    public ItemSearchPicBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HmPic pic = this.pic;
        String imgUrl = null;
        // With a null pic the height stays 0 and the url null, and both are still applied, so an
        // unset binding passes height 0 to setHeight.
        int imgHeight = 0;

        long offset = dirtyFlags & 3L;
        if (offset != 0L) {
            if (pic != null) {
                imgHeight = pic.displayHeight;
                imgUrl = pic.url;
            }
        }

        if (offset != 0L) {
            // Height is applied before loadImage is called, so the view already has its
            // displayHeight size when the load starts.
            BindingAdapter.setHeight(this.imageView, imgHeight);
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
     * Id 2 maps to setPic; anything else returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setPic((HmPic) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
    public void setPic(HmPic pic) {
        this.pic = pic;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
