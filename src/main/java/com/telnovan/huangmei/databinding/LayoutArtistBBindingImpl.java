/*
 * Binds an artist header: the name goes into a text view, and the banner value decides which of
 * two image views shows. A non-empty banner makes the banner view visible and loads it. A null or
 * empty banner hides the banner view and shows the placeholder instead. setArtist and
 * invalidateAll set bits in mDirtyFlags, and executeBindings consumes them in one pass under the
 * lock.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.mvvm.artist.Artist;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class LayoutArtistBBindingImpl extends LayoutArtistBBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rl_avatar carries no binding tag, so it is registered here by id, and mapBindings puts
        // it in slot 4 of the five.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_avatar, 4);
    }
    // views
    public final ImageView mPlaceholderView;

    // dirty flags: 0x1 artist, 0x2 invalidate all
    public long mDirtyFlags = -1L;
    public LayoutArtistBBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutArtistBBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CardView) bindings[0]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[3]
            );
        this.bannerView.setTag(null);
        // The placeholder is kept in this class only; the base class has no field for it, and this
        // class is where its visibility is set.
        this.mPlaceholderView = (ImageView) bindings[2];
        this.mPlaceholderView.setTag(null);
        this.cardView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings writes every view even before
        // an artist is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        String artistGetName = null;
        Artist artist = mArtist;
        String artistBanner = null;
        int bannerVisibility = 0;
        int placeholderVisibility = 0;

        // 0x3 is artist or invalidate-all, and both do the same work here.
        if ((dirtyFlags & 0x3L) != 0) {

                if (artist != null) {
                    // read artist.banner
                    artistBanner = artist.banner;
                    // read artist.name
                    artistGetName = artist.getName();
                }

                // A null banner counts as length 0, so null and empty take the same path. Example:
                // banner "a.jpg" gives length 5, so hasBanner is true and noBanner false; a null
                // banner gives 0, so hasBanner is false and noBanner true.
                int bannerLength = artistBanner != null ? artistBanner.length() : 0;
                // read (artist.banner.length()) > (0)
                boolean hasBanner = bannerLength > 0;
                // read (artist.banner.length()) == (0)
                boolean noBanner = bannerLength == 0;
            // These branch bits go only into the local copy of the flags, after mDirtyFlags has
            // already been cleared.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasBanner) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(noBanner) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // the banner shows when there is one, the placeholder otherwise
                bannerVisibility = hasBanner ? View.VISIBLE : View.GONE;
                placeholderVisibility = noBanner ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.bannerView.setVisibility(bannerVisibility);
            // loadImage still runs when the banner view is hidden, receiving the null or empty
            // value.
            ImageBindingAdapter.loadImage(this.bannerView, artistBanner, false);
            this.mPlaceholderView.setVisibility(placeholderVisibility);
            TextViewBindingAdapter.setText(this.nameView, artistGetName);
        }
    }
}
