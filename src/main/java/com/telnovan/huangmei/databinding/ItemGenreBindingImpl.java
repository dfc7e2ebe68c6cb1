/*
 * Binds one Genre to a CardView holding an avatar image and a name. The avatar view is passed up
 * to the base class from index 1 of the mapBindings array, while the card and the name view are
 * kept here. setGenre raises bit 0x1 and requests a rebind. executeBindings clears the flags under
 * a lock and, on either flag, loads the avatar and sets the name.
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
import com.telnovan.huangmei.mvvm.genre.Genre;

public class ItemGenreBindingImpl extends ItemGenreBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final CardView rootCard;
    public final TextView nameView;

    public ItemGenreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemGenreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor runs first, so avatarView is already assigned when its tag is
        // cleared below.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.avatarView.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to 0x2 outright, replacing the all-ones start value; the 0x3 mask
                // in executeBindings still matches it.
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
        // Accepts only id 2, the id also sent by notifyPropertyChanged in setGenre; any other id
        // returns false.
        if (2 == variableId) {
            setGenre((Genre) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGenre(Genre Genre) {
        this.mGenre = Genre;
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
        String genreName = null;
        String genreAvatar = null;
        Genre genre = mGenre;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null genre leaves name and avatar null, and both are still passed on, so the
                // card shows no name and loadImage gets a null URL.
                if (genre != null) {
                    // read genre.name
                    genreName = genre.getName();
                    // read genre.avatar
                    genreAvatar = genre.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.avatarView, genreAvatar, false);
            TextViewBindingAdapter.setText(this.nameView, genreName);
        }
    }
    // dirty flags: 0x1L the bound item changed, 0x2L invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
