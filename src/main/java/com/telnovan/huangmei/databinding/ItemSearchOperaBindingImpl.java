/*
 * Binds one Opera search result to a card: cover image, title, artist, display play name and a tag
 * image. The Opera's type chooses between showing the tag image or showing the play name and
 * artist lines, while the image and title are always set. setOpera sets bit 1 and invalidateAll
 * sets bit 2. executeBindings recomputes every value whenever either bit is present.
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

import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

import net.wujingchao.android.view.SimpleTagImageView;

public class ItemSearchOperaBindingImpl extends ItemSearchOperaBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    public final TextView displayNameView;

    /**
     * Index order is card 0, image 1, tag image 2, title 3, artist 4 and display name 5, the last
     * owned by this class. Artist and title are swapped relative to the parameter list.
     */
    @SuppressWarnings("unchecked")
    public ItemSearchOperaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (ImageView) bindings[1],
                (SimpleTagImageView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.displayNameView = (TextView) bindings[5];
        this.displayNameView.setTag(null);
        this.tagImageView.setTag(null);
        this.artistView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public ItemSearchOperaBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Opera opera = this.opera;
        String title = null;
        String url = null;
        String artist = null;
        String displayName = null;
        int tagImgVisibility = 0;
        int titleVisibility = 0;
        long offset = dirtyFlags & 3L;
        if (offset != 0L) {
            // type defaults to 0, so a null opera is treated as a non -1 entry: the empty name and
            // artist lines are shown and the tag image is hidden.
            int type = 0;
            if (opera != null) {
                url = opera.avatar;
                title = opera.title;
                displayName = opera.getDisplayPlayName();
                artist = opera.artist;
                type = opera.type;
            }
            // a type of -1 shows the tag image and hides the play name and artist
            boolean isAlbum = type == -1;
            // isAlbum and isOpera are always opposites, so exactly one of the tag image or the
            // name and artist pair ends up visible.
            boolean isOpera = type != -1;
            if (offset != 0L) {
                dirtyFlags |= isAlbum ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= isOpera ? 32L : 16L;
            }
            // Worked case: type -1 gives tagImgVisibility 0 (VISIBLE) and titleVisibility 8
            // (GONE); type 1 gives the reverse.
            tagImgVisibility = isAlbum ? 0 : 8;
            titleVisibility = isOpera ? 0 : 8;
        }
        if ((dirtyFlags & 3L) != 0L) {
            ImageBindingAdapter.loadImage(this.imageView, url, false);
            // titleVisibility governs the display name and artist views, not titleView, which only
            // receives text and keeps its visibility.
            this.displayNameView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.displayNameView, displayName);
            this.tagImageView.setVisibility(tagImgVisibility);
            this.artistView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.artistView, artist);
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
     * Only id 2 is handled, through setOpera; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setOpera((Opera) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setOpera(Opera opera) {
        this.opera = opera;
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
