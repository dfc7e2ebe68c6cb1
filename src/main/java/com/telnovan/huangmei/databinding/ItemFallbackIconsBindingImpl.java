/*
 * Binds a HomeEntrance into a fallback icon item, putting its icon resource into an ImageView and
 * its title into a TextView. setEntrance or invalidateAll sets a bit in a shared dirty long,
 * guarded by the binding's lock. executeBindings snapshots and clears those bits and, if bit 0x1
 * (entrance) or 0x2 (full refresh) is set, pushes both values.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFallbackIconsBindingImpl extends ItemFallbackIconsBinding  {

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
    public final android.widget.ImageView iconView;

    public ItemFallbackIconsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the icon view, and 2 the text view, which is handed
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemFallbackIconsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind runs even without an entrance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: the full-refresh bit already satisfies the 0x3 test, so other
                // bits add nothing.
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
        // Only id 2 is accepted; any other id returns false, and a wrong type throws
        // ClassCastException on the cast.
        if (2 == variableId) {
            setEntrance((com.telnovan.huangmei.mvvm.home.HomeEntrance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntrance(@Nullable com.telnovan.huangmei.mvvm.home.HomeEntrance Entrance) {
        this.mEntrance = Entrance;
        synchronized(this) {
            // The bit is set before requestRebind so the pending pass picks it up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means an update arriving mid-pass leaves fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int entranceIc = 0;
        java.lang.String entranceTitle = null;
        com.telnovan.huangmei.mvvm.home.HomeEntrance entrance = mEntrance;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entrance, ic stays 0 and title stays null, and both are still passed
                // on, so setImageIcon receives 0.
                if (entrance != null) {
                    // read entrance.ic
                    entranceIc = entrance.getIc();
                    // read entrance.title
                    entranceTitle = entrance.getTitle();
                }
        }
        // Same 0x3 mask as above: a new entrance or a full refresh updates both views at once.
        if ((dirtyFlags & 0x3L) != 0) {

            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.setImageIcon(this.iconView, entranceIc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, entranceTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entrance
        flag 1 (0x2L): null
    flag mapping end*/
}
