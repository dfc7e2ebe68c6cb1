/*
 * Binds an Opera to a cached-opera row and sends taps on the badge to the activity's
 * showDeleteDialog. The constructor takes five slots: badge (4) and avatar (1) go to the base
 * class, and the layout, title and artist text come from slots 0, 2 and 3. It then creates the
 * click listener with source id 1 and invalidates. Three dirty bits are used: 0x1 for activity,
 * 0x2 for opera and 0x4 for a full pass. Clicks read mActivity and mOpera at click time, so
 * setActivity changes behaviour without any view update.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.mvvm.opera.CachedOperasActivity;

public class ItemOperaCachedBindingImpl extends ItemOperaCachedBinding implements com.telnovan.huangmei.generated.callback.OnClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final android.view.View.OnClickListener deleteClickListener;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView artistText;
    /**
     * Initialised to all bits set. The constructor's invalidateAll then replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemOperaCachedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemOperaCachedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Badge and avatar come from slots 4 and 1 because the base class stores them as final
        // fields.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ShapeableImageView) bindings[1]);
        this.badge.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.artistText = (TextView) bindings[3];
        this.artistText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.deleteClickListener = new com.telnovan.huangmei.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * sourceId is not checked, since this binding creates only one listener (id 1). The dialog
     * opens only if an activity is set, and opera is passed even when null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, @SuppressWarnings("UnusedParameters") View callbackArg_0) {
        final CachedOperasActivity activity = this.mActivity;
        final Opera opera = this.mOpera;
        if (activity != null) {
            activity.showDeleteDialog(opera);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 drives both the listener attachment and the opera fields. A pending 0x1 or 0x2
            // is replaced, but 0x4 covers the opera refresh anyway.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 sets the activity and id 2 the opera; any other id returns false.
        if (1 == variableId) {
            this.setActivity((CachedOperasActivity) variable);
        } else if (2 == variableId) {
            this.setOpera((Opera) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is set here but not tested in executeBindings, because the click handler reads
     * mActivity directly when a tap happens.
     */
    public void setActivity(CachedOperasActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setOpera(Opera Opera) {
        this.mOpera = Opera;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String operaArtist = null;
        java.lang.String operaDisplayTitleWithoutArtist = null;
        com.telnovan.huangmei.entity.Opera opera = mOpera;
        java.lang.String operaAvatar = null;

        // Mask 0x6 means the opera changed or a full pass was requested; the activity bit is not
        // part of it.
        if ((dirtyFlags & 0x6L) != 0) {


            // artist and avatar are read as fields and the title through
            // displayTitleWithoutArtist(); with a null opera all three stay null.
            if (opera != null) {
                // read opera.artist
                operaArtist = opera.artist;
                // read opera.displayTitleWithoutArtist()
                operaDisplayTitleWithoutArtist = opera.displayTitleWithoutArtist();
                // read opera.avatar
                operaAvatar = opera.avatar;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so it is attached only on a full pass and not on each
            // opera change.
            this.badge.setOnClickListener(deleteClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar is loaded with true as loadImage's third argument, where the other rows
            // pass false.
            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.avatarImage, operaAvatar, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, operaDisplayTitleWithoutArtist);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistText, operaArtist);
        }
    }

    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): opera
        flag 2 (0x4L): null
    flag mapping end*/
}
