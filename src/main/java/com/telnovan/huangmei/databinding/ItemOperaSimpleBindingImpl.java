/*
 * Binds a compact opera item from an OperaViewModel: the opera returned by getOpera supplies the
 * cover, play name, artist and title, while the view model's own title goes into a separate text
 * view. setViewModel sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the bits, then rewrites all five views when either is set.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class ItemOperaSimpleBindingImpl extends ItemOperaSimpleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public ItemOperaSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root 0, cover 1, title 2, and texts 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemOperaSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Full refresh, so the first pass fills all views.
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
        // Only id 3, the view model, is accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.telnovan.huangmei.mvvm.opera.OperaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnovan.huangmei.mvvm.opera.OperaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 matches the id setVariable uses.
        notifyPropertyChanged(3);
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
        java.lang.String operaPlayName = null;
        java.lang.String operaArtist = null;
        java.lang.String operaTitle = null;
        com.telnovan.huangmei.mvvm.opera.OperaViewModel viewModel = mViewModel;
        com.telnovan.huangmei.entity.Opera operaOpera = null;
        java.lang.String operaAvatar = null;
        java.lang.String viewModelOperaTitle = null;

        // Mask 0x3 joins the view model bit and the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {


            // The opera is read once here and nothing in this class observes it, so a new opera
            // inside the same view model appears only when a pass runs again.
            if (viewModel != null) {
                // read viewModel.opera
                operaOpera = viewModel.getOpera();
                // read viewModel.title
                viewModelOperaTitle = viewModel.title;
            }


            // Two null checks apply: a missing view model clears every view, but a view model
            // whose opera is null still binds its own title into the fifth text while the opera
            // fields stay null.
            if (operaOpera != null) {
                // read viewModel.opera.playName
                operaPlayName = operaOpera.playName;
                // read viewModel.opera.artist
                operaArtist = operaOpera.artist;
                // read viewModel.opera.title
                operaTitle = operaOpera.title;
                // read viewModel.opera.avatar
                operaAvatar = operaOpera.avatar;
            }


                // read ImageBindingAdapter.loadImage(coverImage, viewModel.opera.avatar, false)
                ImageBindingAdapter.loadImage(this.coverImage, operaAvatar, false);
                // read TextViewBindingAdapter.setText(mboundView3, operaPlayName)
                TextViewBindingAdapter.setText(this.mboundView3, operaPlayName);
                // read TextViewBindingAdapter.setText(mboundView4, operaArtist)
                TextViewBindingAdapter.setText(this.mboundView4, operaArtist);
                // read TextViewBindingAdapter.setText(mboundView5, viewModelOperaTitle)
                TextViewBindingAdapter.setText(this.mboundView5, viewModelOperaTitle);
                // read TextViewBindingAdapter.setText(titleText, operaTitle)
                TextViewBindingAdapter.setText(this.titleText, operaTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}
