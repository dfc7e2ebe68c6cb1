/*
 * Fills the long Acc card: the avatar URL goes into avatarImage through
 * ImageBindingAdapter.loadImage, the title into mboundView2 and the duration into mboundView3.
 * setAcc sets bit 0x1 and invalidateAll sets 0x2 in mDirtyFlags under the lock, and each then
 * requests a rebind. executeBindings snapshots and clears the bits and writes all three values
 * when either bit is set.
 */
package com.telnovan.huangmei.databinding;

public class ItemAccResLongBindingImpl extends ItemAccResLongBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rl_avatar is found by its id rather than by a binding tag and is stored in slot 4, after
        // tagged slots 0 to 3, which is why mapBindings is asked for five entries.
        sViewsWithIds.put(com.telnovan.huangmei.R.id.rl_avatar, 4);
    }
    // views
    public final androidx.cardview.widget.CardView mboundView0;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;

    public long mDirtyFlags = -1L;

    public ItemAccResLongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemAccResLongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root,0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // avatarLayout is left as it is because it was located by id; only the tagged views have
        // their tags cleared.
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0]
            ;
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2]
            ;
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3]
            ;
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x2 instead of OR-ing loses nothing, since executeBindings tests
                // both bits with one mask.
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
                // Accepts only id 2; other ids report false, so the caller learns that the
                // variable is not part of this layout.
                setAcc((com.telnovan.huangmei.mvvm.acc.Acc) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAcc(com.telnovan.huangmei.mvvm.acc.Acc Acc) {
        this.mAcc = Acc;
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
            // Read and cleared together under the lock, so bits set by a concurrent setAcc survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accAvatar = null;
        com.telnovan.huangmei.mvvm.acc.Acc acc = mAcc;
        java.lang.String accDuration = null;
        java.lang.String accTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null Acc leaves the avatar, duration and title null; those nulls are still
                // passed to the adapters below.
                if (acc != null) {
                    // read acc.avatar
                    accAvatar = acc.getAvatar();
                    // read acc.duration
                    accDuration = acc.getDuration();
                    // read acc.title
                    accTitle = acc.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.avatarImage, accAvatar, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, accTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, accDuration);
        }
    }
    /* flag mapping
        flag 0 (0x1L): acc
        flag 1 (0x2L): null
    flag mapping end*/
}
