/*
 * Shows one Pvd.PvdContent as a card with an image and a title. setContent stores the item, sets
 * dirty bit 1 and requests a rebind. executeBindings then reads getTitle and getImageUrl once and
 * pushes them to the image loader and the text view. invalidateAll sets bit 2, so a first pass
 * with no content passes null for both.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnovan.huangmei.gather.Pvd;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class ItemResGatherBindingImpl extends ItemResGatherBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits 1 (new content) and 2 (invalidation) each trigger a bind through the mask 3; the -1
     * start is overwritten by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final CardView cardView;
    public final TextView textView;

    /**
     * The image at index 1 goes to the base constructor because the base class owns that field;
     * the card is 0 and the title 2, matching the count 3 used by the other constructor.
     */
    @SuppressWarnings("unchecked")
    public ItemResGatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.imageView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public ItemResGatherBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under one lock, so a setContent arriving mid-pass leaves its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Pvd.PvdContent content = this.content;
        String title = null;
        String url = null;

        long offset = dirtyFlags & 3L;
        if (offset != 0L) {
            if (content != null) {
                title = content.getTitle();
                url = content.getImageUrl();
            }
        }

        if (offset != 0L) {
            ImageBindingAdapter.loadImage(this.imageView, url, false);
            TextViewBindingAdapter.setText(this.textView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Id 2 is the only one handled; other ids return false, reporting that the variable is not
     * part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean var = true;
        if (2 == variableId) {
            setContent((Pvd.PvdContent) variable);
        } else {
            var = false;
        }

        return var;
    }

    public void setContent(Pvd.PvdContent content) {
        this.content = content;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
