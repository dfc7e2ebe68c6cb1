/*
 * Binds an Album to a card row showing the large cover, title, intro and a description line built
 * by BizUtil. setAlbum stores the album, sets bit 0x1 and schedules a rebind, while invalidateAll
 * sets 0x2 during construction. executeBindings takes the flags under the lock. When either bit is
 * set, it computes the four values and pushes them into the views.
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
import com.telnovan.huangmei.mvvm.xmly.holder.Album;
import com.telnovan.huangmei.utils.BizUtil;

public class ItemXmlyAlbumLinearBindingImpl extends ItemXmlyAlbumLinearBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final CardView cardView;
    public final TextView introText;

    public ItemXmlyAlbumLinearBindingImpl(DataBindingComponent component, View view) {
        // Five views: index 0 is the card, 1 the image, 2 the title, 3 the info line and 4 the
        // intro.
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    public ItemXmlyAlbumLinearBindingImpl(DataBindingComponent component, View view, Object[] object) {
        // Argument order differs from index order: info is object[3] and title is object[2]. This
        // matches the parent constructor's parameter order of image, infoText, titleText.
        super(component, view, 0, (ImageView) object[1], (TextView) object[3], (TextView) object[2]);

        this.image.setTag(null);
        this.cardView = (CardView) object[0];
        this.cardView.setTag(null);
        this.introText = (TextView) object[4];
        this.introText.setTag(null);
        this.infoText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String imageUrl;
        String title;
        String intro;
        String info;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Album album = this.mAlbum;
        if ((dirtyFlags & 0x3L) != 0) {
            // Title, cover URL and intro come straight from the album, and all three are null for
            // a null album.
            if (album != null) {
                title = album.getAlbumTitle();
                imageUrl = album.getCoverUrlLarge();
                intro = album.getAlbumIntro();
        }
        else {
                title = null;
                imageUrl = null;
                intro = null;
            }
            // This call sits outside the null check, so it receives a null album when none is set.
            // What the info line shows then depends on BizUtil.
            info = BizUtil.getAlbumDescription(album);
              }
        else {
                // These are placeholders for definite assignment; the view setters below are
                // skipped under the same mask.
                title = null;
                imageUrl = null;
            intro = null;
            info = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are rewritten on each pass that had a dirty bit, even if only one
            // value changed.
            ImageBindingAdapter.loadImage(this.image, imageUrl, false);
            TextViewBindingAdapter.setText(this.introText, intro);
            TextViewBindingAdapter.setText(this.infoText, info);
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
            // Any remaining bit, 0x1 or 0x2, means a pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        // Only id 2 is accepted; other ids return false. A non-Album object throws
        // ClassCastException.
        if (2 == variableId) {
            setAlbum((Album) variable);
            return valid;
        }
        valid = false;
        return valid;
    }

    public void setAlbum(Album album) {
        this.mAlbum = album;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so the next pass handles both bits.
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
