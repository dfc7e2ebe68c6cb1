/*
 * Binds one HmVideo search result, loading its cover image and setting its title in a card.
 * setVideo stores the item, sets dirty bit 1 and requests a rebind, while invalidateAll, called at
 * the end of construction, sets bit 2. executeBindings swaps the bits out under the lock and, when
 * bit 1 or 2 was set, reads getTitle and getCoverImage once and applies them.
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

import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;
import com.telnovan.huangmei.mvvm.video.HmVideo;

public class ItemSearchVideoBindingImpl extends ItemSearchVideoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 2, so hasPendingBindings
     * is true until the first pass runs.
     */
    public long mDirtyFlags = -1L;
    public final TextView titleView;

    @SuppressWarnings("unchecked")
    public ItemSearchVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Card 0 and image 1 are handed to the base class; the title at 2 is this class's own
        // field.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[1]);
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    public ItemSearchVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HmVideo video = this.video;
        String title = null;
        String imgUrl = null;

        long offset = dirtyFlags & 3L;
        // A null video leaves title and imgUrl null; they are still applied, which blanks the
        // title text.
        if (offset != 0L) {
            if (video != null) {
                title = video.getTitle();
                imgUrl = video.getCoverImage();
            }
        }

        if (offset != 0L) {
            ImageBindingAdapter.loadImage(this.imageView, imgUrl, false);
            TextViewBindingAdapter.setText(this.titleView, title);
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
     * Id 2 is routed to setVideo; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setVideo((HmVideo) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
    public void setVideo(HmVideo video) {
        this.video = video;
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
