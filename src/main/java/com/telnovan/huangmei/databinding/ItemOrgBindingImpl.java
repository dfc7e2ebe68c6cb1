/*
 * Binds an organization card from one Organization: the cover image, a logo image, and the name
 * and city texts follow its getters. setOrganization sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the bits and rewrites all four
 * views when either is set.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class ItemOrgBindingImpl extends ItemOrgBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card has no binding tag, so it is found by R.id.card and placed in slot 5.
        sViewsWithIds.put(R.id.card, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ItemOrgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root 0, cover 1, logo 2, name 3, city 4 and the card 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemOrgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags are cleared only on tagged views; the card found by id is left as it is.
        this.coverImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Full refresh, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the organization, is accepted; any other id returns false.
        if (2 == variableId) {
            setOrganization((com.telnovan.huangmei.mvvm.organization.Organization) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrganization(@Nullable com.telnovan.huangmei.mvvm.organization.Organization Organization) {
        this.mOrganization = Organization;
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
            // Read and zero the flags under the lock, so a setter that runs during binding
            // schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String organizationLogoImg = null;
        java.lang.String organizationCity = null;
        com.telnovan.huangmei.mvvm.organization.Organization organization = mOrganization;
        java.lang.String organizationCover = null;
        java.lang.String organizationName = null;

        // Mask 0x3 joins the organization bit and the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null organization leaves all four values null, and they are still applied, so the
            // card does not keep an earlier organization's content; the logo is loaded with flag
            // true and the cover with false.
            if (organization != null) {
                // read organization.logoImg
                organizationLogoImg = organization.getLogoImg();
                // read organization.city
                organizationCity = organization.getCity();
                // read organization.cover
                organizationCover = organization.getCover();
                // read organization.name
                organizationName = organization.getName();
            }


                // read ImageBindingAdapter.loadImage(mboundView2, organization.logoImg, true)
                ImageBindingAdapter.loadImage(this.mboundView2, organizationLogoImg, true);
                // read TextViewBindingAdapter.setText(mboundView3, organizationName)
                TextViewBindingAdapter.setText(this.mboundView3, organizationName);
                // read TextViewBindingAdapter.setText(mboundView4, organizationCity)
                TextViewBindingAdapter.setText(this.mboundView4, organizationCity);
                // read ImageBindingAdapter.loadImage(coverImage, organization.cover, false)
                ImageBindingAdapter.loadImage(this.coverImage, organizationCover, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}
