/*
 * Binds an Acc item to a card layout: the avatar URL goes to avatarImage through
 * ImageBindingAdapter.loadImage, and the title goes to titleText. setAcc and invalidateAll set
 * bits in mDirtyFlags under the object lock and then request a rebind. executeBindings later takes
 * and clears those bits and, if either bit is set, reads the Acc and writes both views.
 */
package com.telnovan.huangmei.databinding;

public class ItemAccResBindingImpl extends ItemAccResBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.cardview.widget.CardView mboundView0;
    public final android.widget.ImageView avatarImage;
    public final android.widget.TextView titleText;

    /**
     * Bit 0x1 marks a new Acc and bit 0x2 a full refresh; the -1 start value is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ItemAccResBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings gathers the root and its two tagged children into a three-slot array, read
        // by index in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemAccResBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root,0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0]
            ;
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1]
            ;
        this.avatarImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2]
            ;
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, which is harmless because executeBindings
                // tests both bits with the same mask.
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
            // Only variable id 2 is accepted; other ids return false, and a value that is not an
            // Acc makes the cast throw ClassCastException.
            if (2 == variableId) {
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
            // Reading and zeroing in one locked step keeps bits set by a concurrent setAcc for the
            // next pass. Example: the constructor leaves 0x2, setAcc makes it 0x3, and this pass
            // reads 0x3 and leaves 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String accAvatar = null;
        com.telnovan.huangmei.mvvm.acc.Acc acc = mAcc;
        java.lang.String accTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Acc both values stay null and are still passed to the adapters
                // below.
                if (acc != null) {
                    // read acc.avatar
                    accAvatar = acc.getAvatar();
                    // read acc.title
                    accTitle = acc.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.avatarImage, accAvatar, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, accTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): acc
        flag 1 (0x2L): null
    flag mapping end*/
}
