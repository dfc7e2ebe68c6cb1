/*
 * Binds an Album to a relative layout with a cover image and a title. setAlbum stores the album,
 * sets bit 0x1 and requests a rebind, while the constructor's invalidateAll sets 0x2.
 * executeBindings reads and zeroes the bits under the lock. When either bit was set, it writes the
 * large cover URL and the album title.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;
import com.telnovan.huangmei.mvvm.xmly.holder.Album;

public class ItemXmlyAlbumBindingImpl extends ItemXmlyAlbumBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final RelativeLayout container;
    public final TextView titleText;

    public ItemXmlyAlbumBindingImpl(DataBindingComponent component, View view) {
        // Three views: index 0 is the container, 1 the cover image and 2 the title.
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    public ItemXmlyAlbumBindingImpl(DataBindingComponent component, View view, Object[] object) {
        super(component, view, 0, (ImageView) object[1]);

        this.coverImage.setTag(null);
        this.container = (RelativeLayout) object[0];
        this.container.setTag(null);
        this.titleText = (TextView) object[2];
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title;
        String coverImageUrl;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Album album = this.mAlbum;
        // With a null album, both the title and the cover URL become null and are still pushed to
        // the views.
        if ((dirtyFlags & 0x3L) != 0 && album != null) {
            title = album.getAlbumTitle();
            coverImageUrl = album.getCoverUrlLarge();

        }
        else {
            title = null;
            coverImageUrl = null;
        }
        // Both views are rewritten on every pass that had a dirty bit, even when only one value
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.coverImage, coverImageUrl, false);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        // Only id 2 is accepted. A non-Album object throws ClassCastException, and other ids
        // return false.
        if (2 == variableId) {
            setAlbum((Album) variable);
            return valid;
        }
        valid = false;
        return valid;
    }

    public void setAlbum(Album album) {
        // The assignment happens before the bit is set, so a pass triggered by the bit sees the
        // new album.
        this.mAlbum = album;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
