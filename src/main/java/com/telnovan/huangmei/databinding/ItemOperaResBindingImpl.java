/*
 * Binds an opera card from a single Opera variable: the avatar goes into the image view, and the
 * title and artist go into two text views. setOpera stores the value, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * bits and, when either is set, rewrites all three views from the Opera's public fields.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class ItemOperaResBindingImpl extends ItemOperaResBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemOperaResBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 4: card root (0), image (1), title (2) and artist (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemOperaResBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each captured view has its tag cleared; setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the card.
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
        // Only id 2 (the opera) is accepted; any other id returns false.
        if (2 == variableId) {
            setOpera((com.telnovan.huangmei.entity.Opera) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOpera(@Nullable com.telnovan.huangmei.entity.Opera Opera) {
        this.mOpera = Opera;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the id that setVariable uses for the opera.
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
            // Flags are read and zeroed under the lock, so a setOpera call during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String operaArtist = null;
        java.lang.String operaTitle = null;
        java.lang.String operaAvatar = null;
        com.telnovan.huangmei.entity.Opera opera = mOpera;

        // Mask 0x3 covers both the opera bit and the full-refresh bit, so every pending pass
        // redraws the whole card.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null opera all three values stay null and are still applied, which clears
                // the views.
                if (opera != null) {
                    // read opera.artist
                    operaArtist = opera.artist;
                    // read opera.title
                    operaTitle = opera.title;
                    // read opera.avatar
                    operaAvatar = opera.avatar;
                }


                // read ImageBindingAdapter.loadImage(mboundView1, operaAvatar, false)
                ImageBindingAdapter.loadImage(this.mboundView1, operaAvatar, false);
                // read TextViewBindingAdapter.setText(mboundView2, operaTitle)
                TextViewBindingAdapter.setText(this.mboundView2, operaTitle);
                // read TextViewBindingAdapter.setText(mboundView3, operaArtist)
                TextViewBindingAdapter.setText(this.mboundView3, operaArtist);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}
