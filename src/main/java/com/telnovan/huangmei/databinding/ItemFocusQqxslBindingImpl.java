/*
 * Binds a FocusNews into an item with a cover, a title and a read-count label. setNews and
 * invalidateAll set bits in a dirty long guarded by the binding's lock. executeBindings takes and
 * clears them, and when bit 0x1 (news) or 0x2 (full refresh) is set, it loads imageUrl into the
 * ShapeableImageView and writes the title and a prefixed read count.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFocusQqxslBindingImpl extends ItemFocusQqxslBinding  {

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
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView coverView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView readCountView;

    public ItemFocusQqxslBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root row, 1 the cover, 2 the title and 3 the read-count view. All
        // are kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemFocusQqxslBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used so the views' tags are free.
        this.rootLayout.setTag(null);
        this.coverView = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.coverView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.readCountView = (android.widget.TextView) bindings[3];
        this.readCountView.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs and fills the views even with no news set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the full-refresh bit alone passes the 0x3 check.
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
        // Only id 2 is supported. Other ids return false, and a non-FocusNews value throws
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
            // Sets the bit before requestRebind so the queued pass sees the new news.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes made during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsImageUrl = null;
        java.lang.String NewsReadCount = null;
        com.telnovan.huangmei.entity.FocusNews news = mNews;
        int newsReadCount = 0;
        java.lang.String newsTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // readCount is an int, so the label always gets a number. For example, readCount
                // 128 gives "关注度:128", and null news leaves it at 0, giving "关注度:0".
                if (news != null) {
                    // read news.imageUrl
                    newsImageUrl = news.imageUrl;
                    // read news.readCount
                    newsReadCount = news.readCount;
                    // read news.title
                    newsTitle = news.title;
                }


                // read ("关注度:") + (news.readCount)
                NewsReadCount = ("关注度:") + (newsReadCount);
        }
        // The title and image stay null when news is null, while the read-count label still shows
        // the prefix with 0.
        if ((dirtyFlags & 0x3L) != 0) {

            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.coverView, newsImageUrl, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, newsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readCountView, NewsReadCount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
    flag mapping end*/
}
