/*
 * Shows an Artist as a round ShapeableImageView avatar plus a name in mboundView2, inside a
 * LinearLayout root. setArtist and invalidateAll record bits 0x1 and 0x2 in mDirtyFlags and
 * request a rebind. executeBindings takes the bits, reads the avatar and name when either bit is
 * set, and passes them to ImageBindingAdapter.loadImage (with true as its third argument) and
 * TextViewBindingAdapter.setText.
 */
package com.telnovan.huangmei.databinding;

public class ItemArtistRoundBindingImpl extends ItemArtistRoundBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout mboundView0;
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    public final android.widget.TextView mboundView2;

    public long mDirtyFlags = -1L;

    public ItemArtistRoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Three tagged views fill slots 0 to 2: the root layout, the avatar and the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemArtistRoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root,0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0]
            ;
        this.mboundView0.setTag(null);
        this.avatarImage = (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            ;
        this.avatarImage.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2]
            ;
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes the avatar and the name even
        // if setArtist is never called; in that case both values are null.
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
            // Only id 2 maps to a setter; other ids return false.
            if (2 == variableId) {
                setArtist((com.telnovan.huangmei.mvvm.artist.Artist) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArtist(com.telnovan.huangmei.mvvm.artist.Artist Artist) {
        this.mArtist = Artist;
        // The bit is ORed in so that a pending full refresh (0x2) is kept; notifyPropertyChanged
        // then informs listeners of id 2.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the constructor passed a
        // local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen in one synchronized block, so a flag set after it belongs
            // to the next pass.
            mDirtyFlags = 0;
        }
        com.telnovan.huangmei.mvvm.artist.Artist artist = mArtist;
        java.lang.String artistAvatar = null;
        java.lang.String artistName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The avatar is read as a field and the name through getName; both stay null when
                // artist is null.
                if (artist != null) {
                    // read artist.avatar
                    artistAvatar = artist.avatar;
                    // read artist.name
                    artistName = artist.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.avatarImage, artistAvatar, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, artistName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): artist
        flag 1 (0x2L): null
    flag mapping end*/
}
