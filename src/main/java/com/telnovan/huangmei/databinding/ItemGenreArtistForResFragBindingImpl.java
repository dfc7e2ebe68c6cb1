/*
 * Binds one Artist to a LinearLayout row holding a banner image and five text fields. mapBindings
 * collects seven tagged views, which the constructor assigns by index, and invalidateAll then
 * schedules the first pass. setArtist stores the item, sets bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags under a lock and reads the artist's fields when
 * it is non-null. It then converts the banner through QiniuUtil.toThumb1080x600Url and hands every
 * value to its view.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnovan.huangmei.framework.QiniuUtil;
import com.telnovan.huangmei.mvvm.artist.Artist;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class ItemGenreArtistForResFragBindingImpl extends ItemGenreArtistForResFragBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final LinearLayout rootLayout;
    public final ImageView bannerView;
    public final TextView genreView;
    public final TextView nameView;
    public final TextView orgNameView;
    public final TextView roleView;
    public final TextView specialView;

    public ItemGenreArtistForResFragBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemGenreArtistForResFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerView = (ImageView) bindings[1];
        this.bannerView.setTag(null);
        // Array indexes follow the tag order in the layout, not the field order: name is 2, genre
        // 3, role 4, special 5 and org name 6.
        this.genreView = (TextView) bindings[3];
        this.genreView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.orgNameView = (TextView) bindings[6];
        this.orgNameView.setTag(null);
        this.roleView = (TextView) bindings[4];
        this.roleView.setTag(null);
        this.specialView = (TextView) bindings[5];
        this.specialView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with 0x2 alone; that bit is enough to pass
                // the 0x3 check in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this layout accepts; other ids return false and change
        // nothing.
        if (2 == variableId) {
            setArtist((Artist) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArtist(Artist Artist) {
        this.mArtist = Artist;
        synchronized(this) {
            // Flag writes and the snapshot in executeBindings share this lock, so a flag raised
            // during a pass is not lost.
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String artistBanner = null;
        String artistSpecial = null;
        String artistName = null;
        String artistRole = null;
        String artistOrgName = null;
        String artistGenre = null;
        Artist artist = mArtist;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null artist every string stays null, so each text view is set to null and
                // the banner conversion still runs on a null value.
                if (artist != null) {
                    // read artist.banner
                    artistBanner = artist.banner;
                    // read artist.special
                    artistSpecial = artist.special;
                    // read artist.name
                    artistName = artist.getName();
                    // read artist.role
                    artistRole = artist.role;
                    // read artist.orgName
                    artistOrgName = artist.orgName;
                    // read artist.genre
                    artistGenre = artist.genre;
                }

                // read QiniuUtil.toThumb1080x600Url(artist.banner)
                artistBanner = QiniuUtil.toThumb1080x600Url(artistBanner);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Either flag bit leads to the same full write: all six views are updated together
            // even if only one field of the artist changed.
            ImageBindingAdapter.loadImage(this.bannerView, artistBanner, false);
            TextViewBindingAdapter.setText(this.genreView, artistGenre);
            TextViewBindingAdapter.setText(this.nameView, artistName);
            TextViewBindingAdapter.setText(this.orgNameView, artistOrgName);
            TextViewBindingAdapter.setText(this.roleView, artistRole);
            TextViewBindingAdapter.setText(this.specialView, artistSpecial);
        }
    }
    // dirty flags: 0x1L the bound item changed, 0x2L invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
