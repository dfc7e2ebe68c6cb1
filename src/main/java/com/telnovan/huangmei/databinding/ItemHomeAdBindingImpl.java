/*
 * Binds one HmAd to a LinearLayout holding an image and a title. The constructor takes three views
 * from the mapBindings array and calls invalidateAll. setHmAd stores the ad in mHomeAd, raises bit
 * 0x1 and requests a rebind. executeBindings snapshots and clears the flags under a lock and, when
 * 0x1 or 0x2 is set, loads the ad image and sets the title.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnovan.huangmei.entity.HmAd;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class ItemHomeAdBindingImpl extends ItemHomeAdBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final LinearLayout rootLayout;
    public final ImageView imageView;
    public final TextView titleView;

    public ItemHomeAdBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemHomeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x2, which still matches the 0x3 mask
                // in executeBindings.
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
        // The only accepted variable id is 2, matching notifyPropertyChanged in setHmAd; other ids
        // return false and set nothing.
        if (2 == variableId) {
            setHmAd((HmAd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHmAd(HmAd HmAd) {
        // executeBindings reads this public field, so a value assigned to mHomeAd directly is only
        // drawn once a rebind is requested.
        this.mHomeAd = HmAd;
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
        // Reading and zeroing in one locked block means a setHmAd call during this pass leaves its
        // bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String homeAdImage = null;
        String homeAdTitle = null;
        HmAd homeAd = mHomeAd;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null ad leaves image and title null; both are still passed on, clearing the
                // title and giving loadImage a null URL.
                if (homeAd != null) {
                    // read homeAd.image
                    homeAdImage = homeAd.getImage();
                    // read homeAd.title
                    homeAdTitle = homeAd.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.imageView, homeAdImage, false);
            TextViewBindingAdapter.setText(this.titleView, homeAdTitle);
        }
    }
    // dirty flags: 0x1L the bound item changed, 0x2L invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
