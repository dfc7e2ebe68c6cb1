/*
 * Shows one HmAd as a frame holding an image and a title. setAd records the ad, sets dirty bit 1
 * and requests a rebind, and invalidateAll sets bit 2. When executeBindings finds either bit, it
 * reads getTitle and getImage and applies them, passing null for both when no ad is set.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnovan.huangmei.entity.HmAd;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class ItemShoppingBindingImpl extends ItemShoppingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Only bits 1 and 2 are ever set here, and each one alone is enough for a bind because
     * executeBindings tests the mask 3.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final TextView titleView;

    /**
     * The root at index 0 is a FrameLayout rather than a card; the image is 1 and the title 2, all
     * held by this class because the base declares no views.
     */
    @SuppressWarnings("unchecked")
    public ItemShoppingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    public ItemShoppingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under one lock means a setAd during the pass still
        // triggers another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HmAd ad = this.ad;
        String title = null;
        String imgUrl = null;

        long offset = dirtyFlags & 3L;
        if (offset != 0L) {
            if (ad != null) {
                title = ad.getTitle();
                imgUrl = ad.getImage();
            }
        }

        if (offset != 0L) {
            ImageBindingAdapter.loadImage(this.imageView, imgUrl, false);
            TextViewBindingAdapter.setText(this.titleView, title);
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
        // Overwrites any pending bit 1, which does no harm because bit 2 alone passes the mask.
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Id 2 is routed to setAd; other ids return false and leave the ad untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean var = true;
        if (2 == variableId) {
            setAd((HmAd) variable);
        } else {
            var = false;
        }

        return var;
    }

    public void setAd(HmAd ad) {
        this.ad = ad;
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
