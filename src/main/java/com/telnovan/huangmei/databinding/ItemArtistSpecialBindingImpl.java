/*
 * Shows a SpecialTag as an image chosen by resource id plus a name text. setSpecialTag ORs bit 0x1
 * into mDirtyFlags and invalidateAll sets 0x2, each under the object lock and followed by a rebind
 * request. When either bit is set, executeBindings passes getImageRes() to
 * ImageBindingAdapter.setImageRes and puts getName() into mboundView2.
 */
package com.telnovan.huangmei.databinding;

public class ItemArtistSpecialBindingImpl extends ItemArtistSpecialBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView mboundView2;

    public long mDirtyFlags = -1L;

    public ItemArtistSpecialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Slot 0 is the RelativeLayout root, 1 the avatar and 2 the name; the avatar goes to the
        // base constructor, and the other two are kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemArtistSpecialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root,0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        // Each tag is cleared once its view is taken from the array, since the tags only served
        // mapBindings.
        this.avatarImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0]
            ;
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2]
            ;
        this.mboundView2.setTag(null);
        setRootTag(root);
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
            // Unknown ids return false and leave the current tag unchanged.
            if (2 == variableId) {
                setSpecialTag((com.telnovan.huangmei.mvvm.artist.SpecialTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpecialTag(com.telnovan.huangmei.mvvm.artist.SpecialTag SpecialTag) {
        this.mSpecialTag = SpecialTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Asks for a later executeBindings pass instead of writing the views here.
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
        com.telnovan.huangmei.mvvm.artist.SpecialTag specialTag = mSpecialTag;
        // These defaults apply when specialTag is null: resource id 0 and a null name, both still
        // passed to the adapters below.
        int specialTagImageRes = 0;
        java.lang.String specialTagName = null;

        // Example: after construction the flags are 0x2, and setSpecialTag makes them 0x3; 0x3 &
        // 0x3 is non-zero, so both views are written and the flags end at 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (specialTag != null) {
                    // read specialTag.getImageRes()
                    specialTagImageRes = specialTag.getImageRes();
                    // read specialTag.getName()
                    specialTagName = specialTag.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.setImageRes(this.avatarImage, specialTagImageRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, specialTagName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): specialTag
        flag 1 (0x2L): null
    flag mapping end*/
}
