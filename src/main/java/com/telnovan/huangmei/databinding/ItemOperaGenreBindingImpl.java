/*
 * Binds a genre list item: the cover image and the name text follow the bound genre, and a
 * separate text view sends clicks to the bound activity's searchGenre with the current genre. Each
 * setter stores its variable, sets a bit in mDirtyFlags (0x1 activity, 0x2 genre, 0x4 full
 * refresh) and requests a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views the set bits cover. The click handler reads mActivity and mGenre at click
 * time, so it sees the latest values without a rebind.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class ItemOperaGenreBindingImpl extends ItemOperaGenreBinding implements com.telnovan.huangmei.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemOperaGenreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 4 covers the root (0), cover (1), nameText (2) and the clickable text (3);
        // the other constructor relies on those positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemOperaGenreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once the view has been captured into the array; setRootTag
        // then ties the root to this binding.
        this.cover.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.telnovan.huangmei.generated.callback.OnClickListener(this, 1);
        // Starts with the full-refresh bit set, so the first executeBindings fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x4 bit on its own already selects every
                // branch in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Id 1 is the activity and id 2 the genre; any other id returns false, so the caller knows
        // this layout lacks that variable.
        if (1 == variableId) {
            setActivity((com.telnovan.huangmei.framework.BaseActivity) variable);
        }
        else if (2 == variableId) {
            setGenre((com.telnovan.huangmei.mvvm.genre.Genre) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.telnovan.huangmei.framework.BaseActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 is outside both masks in executeBindings (0x6 and 0x4), so changing only the
            // activity redraws nothing; clicks pick up the new value directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setGenre(@Nullable com.telnovan.huangmei.mvvm.genre.Genre Genre) {
        this.mGenre = Genre;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Snapshot and clear under the lock: a setter that runs during binding sets fresh bits
            // for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String genreThumbnail = null;
        java.lang.String genreName = null;
        com.telnovan.huangmei.mvvm.genre.Genre genre = mGenre;

        // Runs when the genre changed (0x2) or on a full refresh (0x4); for example, flags 0x1
        // give 0x1 & 0x6 = 0, so the views keep their content.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null genre leaves the name and thumbnail null, and both are still pushed, so
                // the item is cleared rather than left showing an earlier genre.
                if (genre != null) {
                    // read genre.name
                    genreName = genre.getName();
                    // read genre.thumbnail
                    genreThumbnail = genre.getThumbnail();
                }


                // read ImageBindingAdapter.loadImage(cover, genreThumbnail, true)
                ImageBindingAdapter.loadImage(this.cover, genreThumbnail, true);
                // read TextViewBindingAdapter.setText(nameText, genreName)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, genreName);
        }
        // The listener is attached only on a full refresh, because the callback object is created
        // once in the constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity
        KBaseActivity activity = mActivity;
        // genre
        com.telnovan.huangmei.mvvm.genre.Genre genre = mGenre;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        // With no activity the click does nothing; a null genre is still passed to searchGenre.
        if (activityJavaLangObjectNull) {




            activity.searchGenre(genre);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
    // callbacks
    public final android.view.View.OnClickListener mCallback2;
}
