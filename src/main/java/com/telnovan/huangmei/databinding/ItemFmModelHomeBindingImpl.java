/*
 * Binds a FaceMergeModel into a home item. The model's modelUrl is loaded into a
 * ShapeableImageView, and a join image view is shown only when joinImage has text.
 * setFaceMergeModel and invalidateAll set bits in a dirty long guarded by the binding's lock.
 * executeBindings snapshots and clears the bits, and if 0x1 (model) or 0x2 (full refresh) is set,
 * it reads the model's public fields and updates both views.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFmModelHomeBindingImpl extends ItemFmModelHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ImageView joinImageView;

    public ItemFmModelHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the icon given to the superclass, and 2 the join
        // image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemFmModelHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        // Removes the marker tags mapBindings used, freeing each view's tag.
        this.fmIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.joinImageView = (android.widget.ImageView) bindings[2];
        this.joinImageView.setTag(null);
        setRootTag(root);
        // Leaves a full refresh pending so the first pass sets the join image visibility even with
        // no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the full-refresh bit alone passes the 0x3 check in
                // executeBindings.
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
        // Id 2 is the only variable here. Other ids return false, and a non-FaceMergeModel value
        // throws ClassCastException on the cast.
        if (2 == variableId) {
            setFaceMergeModel((com.telnovan.huangmei.mvvm.facemerge.FaceMergeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFaceMergeModel(@Nullable com.telnovan.huangmei.mvvm.facemerge.FaceMergeModel FaceMergeModel) {
        this.mFaceMergeModel = FaceMergeModel;
        synchronized(this) {
            // The flag must be set before requestRebind so the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; changes made during the pass set new bits rather
            // than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String FaceMergeModelModelUrl = null;
        boolean FaceMergeModelJoinImageIsEmp = false;
        int joinImageViewVisibleGone = 0;
        com.telnovan.huangmei.mvvm.facemerge.FaceMergeModel FaceMergeModel = mFaceMergeModel;
        java.lang.String FaceMergeModelJoinImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The fields are read directly, with no getters. FaceMergeModelJoinImageIsEmp is
                // true only when joinImage is non-null with length above 0: "x" gives true and
                // VISIBLE, while null or "" gives false and GONE.
                if (FaceMergeModel != null) {
                    // read FaceMergeModel.modelUrl
                    FaceMergeModelModelUrl = FaceMergeModel.modelUrl;
                    // read FaceMergeModel.joinImage
                    FaceMergeModelJoinImage = FaceMergeModel.joinImage;
                }
                // read FaceMergeModel.joinImage.isEmp
                FaceMergeModelJoinImageIsEmp = ((FaceMergeModelJoinImage!= null) ? FaceMergeModelJoinImage.length() : 0) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(FaceMergeModelJoinImageIsEmp) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read FaceMergeModel.joinImage.isEmp ? View.VISIBLE : View.GONE
                joinImageViewVisibleGone = ((FaceMergeModelJoinImageIsEmp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // GONE takes the join image out of the layout entirely, not just out of sight. The icon is
        // loaded with modelUrl, which is null when the model is null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.fmIcon, FaceMergeModelModelUrl, true);
            this.joinImageView.setVisibility(joinImageViewVisibleGone);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FaceMergeModel
        flag 1 (0x2L): null
        flag 2 (0x4L): FaceMergeModel.joinImage.isEmp ? View.VISIBLE : View.GONE
        flag 3 (0x8L): FaceMergeModel.joinImage.isEmp ? View.VISIBLE : View.GONE
    flag mapping end*/
}
