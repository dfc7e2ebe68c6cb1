/*
 * Binds a FocusNews into a simple card, loading its imageUrl into an avatar ImageView and showing
 * its title and albumName. The avatar row is located by resource id. setNews and invalidateAll set
 * bits in a dirty long under the binding's lock. executeBindings snapshots and clears them, and
 * for bit 0x1 (news) or 0x2 (full refresh) it updates the three views.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.R;

public class ItemFocusSimpleBindingImpl extends ItemFocusSimpleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The rl_avatar view has no binding tag, so the id map tells mapBindings to place it in
        // slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_avatar, 4);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.TextView albumView;
    @NonNull
    public final android.widget.TextView titleView;

    public ItemFocusSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the card, 1 the avatar image, 2 the title, 3 the album label and 4 the
        // avatar row from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemFocusSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Only the tagged views, slots 0 to 3, have markers to clear; the avatar row found by id
        // is left as is.
        this.cardView.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.albumView = (android.widget.TextView) bindings[3];
        this.albumView.setTag(null);
        setRootTag(root);
        // Queues a full refresh so the first pass fills the views even if setNews is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits, since the full-refresh bit alone triggers every binding.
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
        // Id 2 is the only variable. Other ids return false, and a wrong type fails the cast.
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
            // The flag is set first so the rebind requested next sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock; a setNews call during the pass sets fresh bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnovan.huangmei.entity.FocusNews news = mNews;
        java.lang.String newsAlbumName = null;
        java.lang.String newsTitle = null;
        java.lang.String newsImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Public fields are read directly. With null news, all three strings stay null and
                // are still applied.
                if (news != null) {
                    // read news.albumName
                    newsAlbumName = news.albumName;
                    // read news.title
                    newsTitle = news.title;
                    // read news.imageUrl
                    newsImageUrl = news.imageUrl;
                }
        }
        // The image goes to avatarView inside the card, not to a separate cover view, and all
        // three views update together under one mask.
        if ((dirtyFlags & 0x3L) != 0) {

            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.avatarView, newsImageUrl, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, newsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumView, newsAlbumName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
    flag mapping end*/
}
