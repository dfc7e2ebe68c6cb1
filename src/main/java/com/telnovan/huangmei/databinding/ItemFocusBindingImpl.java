/*
 * Binds a FocusNews into an item, loading its imageUrl into the cover and showing albumName and
 * title in two text views. Other views with no expressions are found by resource id and exposed as
 * fields. setNews and invalidateAll set bits in a dirty long under the binding's lock.
 * executeBindings snapshots and clears them, and for bit 0x1 (news) or 0x2 (full refresh) it
 * pushes the three values.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.R;

public class ItemFocusBindingImpl extends ItemFocusBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids to binding slots so mapBindings can place views that have no binding
        // tag. cv_sns goes to slot 4, rl_desc to 5 and tv_user to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_sns, 4);
        sViewsWithIds.put(R.id.rl_desc, 5);
        sViewsWithIds.put(R.id.tv_user, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ItemFocusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 3 come from tagged views and 4 to 6 from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemFocusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tagged views get setTag(null). Slots 4 to 6 were found by id, so they carry no
        // marker to clear.
        this.coverView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.albumView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Queues a full refresh so the first pass fills the views even if setNews is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, because the full-refresh bit alone satisfies the 0x3 mask.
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
        // Only id 2 is handled; other ids return false, and a wrong type fails the cast.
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
            // The bit is recorded before requestRebind so the pending pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and zero under the lock; updates arriving during binding set fresh bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsAlbumName = null;
        com.telnovan.huangmei.entity.FocusNews news = mNews;
        java.lang.String newsTitle = null;
        java.lang.String newsImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Reads public fields. With null news, all three strings stay null and are still
                // applied below.
                if (news != null) {
                    // read news.albumName
                    newsAlbumName = news.albumName;
                    // read news.title
                    newsTitle = news.title;
                    // read news.imageUrl
                    newsImageUrl = news.imageUrl;
                }
        }
        // userView shows nothing from the news; only the cover, album and title views are bound.
        if ((dirtyFlags & 0x3L) != 0) {

            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.coverView, newsImageUrl, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumView, newsAlbumName);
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
