/*
 * Binds a FocusNews into a large card, loading its imageUrl into a cover ImageView and showing its
 * title. setNews and invalidateAll mark bits in a shared dirty long under the binding's lock.
 * executeBindings takes and clears them, and when 0x1 (news) or 0x2 (full refresh) is set, it
 * copies the two fields into the views.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFocusBigBindingImpl extends ItemFocusBigBinding  {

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
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView coverView;
    @NonNull
    public final android.widget.TextView titleView;

    public ItemFocusBigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the card root, 1 the cover image and 2 the title. None go to the
        // superclass, whose constructor takes no views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemFocusBigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Drops the tags mapBindings relied on, leaving the views' tags unused.
        this.cardView.setTag(null);
        this.coverView = (android.widget.ImageView) bindings[1];
        this.coverView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass runs even before setNews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since the full-refresh bit alone triggers every
                // binding.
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
        // Accepts only id 2 and returns false otherwise. A value of the wrong type throws
        // ClassCastException.
        if (2 == variableId) {
            setNews((com.telnovan.huangmei.entity.FocusNews) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNews(@Nullable com.telnovan.huangmei.entity.FocusNews News) {
        this.mNews = News;
        synchronized(this) {
            // Flag first, then requestRebind, so the queued pass sees the new news.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a concurrent setNews sets bits for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnovan.huangmei.entity.FocusNews news = mNews;
        java.lang.String newsTitle = null;
        java.lang.String newsImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The public fields are read directly. With null news, title and imageUrl stay
                // null and are still pushed to the views.
                if (news != null) {
                    // read news.title
                    newsTitle = news.title;
                    // read news.imageUrl
                    newsImageUrl = news.imageUrl;
                }
        }
        // One mask covers both views, so they always update together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.coverView, newsImageUrl, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, newsTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
    flag mapping end*/
}
