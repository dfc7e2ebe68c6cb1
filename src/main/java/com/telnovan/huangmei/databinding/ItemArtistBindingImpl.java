/*
 * Binds an Artist to a card whose only data-driven view is avatarImage, loaded from the artist's
 * avatar field through ImageBindingAdapter.loadImage. setArtist marks bit 0x1 and invalidateAll
 * marks bit 0x2 in mDirtyFlags, and both then request a rebind. executeBindings consumes those
 * bits to decide whether to load the image.
 */
package com.telnovan.huangmei.databinding;

public class ItemArtistBindingImpl extends ItemArtistBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public ItemArtistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two slots: 0 is the root CardView and 1 the avatar ImageView; no view is looked up by id
        // alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemArtistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root,0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Both views were found through tags, so both tags are cleared; the cardView itself
        // receives no bound data.
        this.cardView.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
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
            // Id 2 is the only variable; a value that is not an Artist makes the cast throw
            // ClassCastException.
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
        com.telnovan.huangmei.mvvm.artist.Artist artist = mArtist;
        java.lang.String artistAvatar = null;

        // Mask 0x3 covers both a new artist and a full refresh; with a null artist the avatar
        // stays null and is still handed to loadImage.
        if ((dirtyFlags & 0x3L) != 0) {



                if (artist != null) {
                    // read artist.avatar
                    artistAvatar = artist.avatar;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.avatarImage, artistAvatar, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): artist
        flag 1 (0x2L): null
    flag mapping end*/
}
