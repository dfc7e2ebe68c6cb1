/*
 * Binds a FaceMergeModel to a face-swap model item much like the face-merge home item. The
 * difference is that the cover loads an address made by QiniuUtil.toThumb300Url from
 * model.modelUrl. setModel sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings takes
 * and clears both under the object lock. Whenever either bit is set, it recomputes the check mark
 * visibility, the cover address and the join overlay visibility together.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.framework.QiniuUtil;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;
import com.telnovan.huangmei.mvvm.facemerge.FaceMergeModel;

public class ItemFaceOffModelBindingImpl extends ItemFaceOffModelBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final RelativeLayout mboundView0;
    public final ImageView mboundView3;

    public ItemFaceOffModelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Count 4 gives slots 0 to 3: the root layout, coverImage (1), checkImage (2) and the join
        // overlay mboundView3 (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemFaceOffModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ShapeableImageView) bindings[1]
            );
        this.checkImage.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The all-ones initializer is replaced with 0x2 here, so the first pass binds every view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2 maps to a variable; other ids return false.
        if (2 == variableId) {
            setModel((FaceMergeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(FaceMergeModel Model) {
        this.model = Model;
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
            // Snapshot and clear happen in one locked block, so a setModel arriving mid-bind sets
            // a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelChecked = false;
        java.lang.String modelModelUrl = null;
        int modelCheckedViewVISIBLEViewGONE = 0;
        java.lang.String modelJoinImage = null;
        int mboundView3ViewVISIBLEViewGONE = 0;
        FaceMergeModel model = this.model;
        int modelJoinImageLength = 0;
        boolean modelJoinImageInt0 = false;
        java.lang.String modelThumbUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves checked false and both strings null: the check mark and
                // overlay hide, and the thumbnail helper receives null.
                if (model != null) {
                    // read model.checked
                    modelChecked = model.checked;
                    // read model.modelUrl
                    modelModelUrl = model.modelUrl;
                    // read model.joinImage
                    modelJoinImage = model.joinImage;
                }


                // read (model.checked) ? (View.VISIBLE) : (View.GONE)
                modelCheckedViewVISIBLEViewGONE = ((modelChecked)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

                if((dirtyFlags & 0x3L) != 0) {
                    if(modelChecked) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read model.modelUrl
                modelThumbUrl = QiniuUtil.toThumb300Url(modelModelUrl);
                // A null joinImage is treated as length 0; for example "" gives 0 and hides the
                // overlay, while "b.png" gives 5 and shows it.
                if (modelJoinImage != null) {
                    // read (model.joinImage).length()
                    modelJoinImageLength = ((modelJoinImage).length());
                }


                    // read (model.joinImage).length() > 0
                    modelJoinImageInt0 = (modelJoinImageLength) > (0);
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelJoinImageInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read (model.joinImage).length() > 0 ? View.VISIBLE : View.GONE
                mboundView3ViewVISIBLEViewGONE = ((modelJoinImageInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written together with no per-field check, so any model change
            // calls loadImage again even if the url is unchanged.
            this.checkImage.setVisibility(modelCheckedViewVISIBLEViewGONE);
            ImageBindingAdapter.loadImage(this.coverImage, modelThumbUrl, true);
            this.mboundView3.setVisibility(mboundView3ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
