/*
 * Binds a TitleImage to a card with an image and a caption. setTitleImage stores the object, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later swaps the flags to zero under the
 * lock. If bit 0x1 or 0x2 was set, it loads the URL into the image and puts the title into the
 * text view.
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

import com.telnovan.huangmei.entity.TitleImage;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class ItemTitleImageBindingImpl extends ItemTitleImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final CardView cardView;
    public final TextView titleText;

    public ItemTitleImageBindingImpl(DataBindingComponent component, View view) {
        // Three views: index 0 is the card, 1 the image and 2 the title text.
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    public ItemTitleImageBindingImpl(DataBindingComponent component, View view, Object[] object) {
        super(component, view, 0, (ImageView) object[1]);

        this.image.setTag(null);
        this.cardView = (CardView) object[0];
        this.cardView.setTag(null);
        this.titleText = (TextView) object[2];
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String url;
        // Despite its name, imgPath holds the title string, and that string is what goes into
        // titleText.
        String imgPath;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TitleImage titleImage = this.mTitleImage;
        // A null TitleImage still causes a redraw: null is passed both as the URL and as the text.
        if ((dirtyFlags & 0x3L) != 0 && titleImage != null) {
            url = titleImage.getUrl();
            imgPath = titleImage.getTitle();

        }
        else {
            url = null;
            imgPath = null;
        }
        // Uses the same mask as above, so the views are touched only on passes that had a dirty
        // bit.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.image, url, false);
            TextViewBindingAdapter.setText(this.titleText, imgPath);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor ends with this call, so the first pass always has bit 0x2 and runs
            // the view setters.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from any nonzero flag value, including the all-bits value the field
            // holds before construction finishes.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        // Only id 2 is handled; other ids return false. An object of the wrong type throws
        // ClassCastException on the cast.
        if (2 == variableId) {
            setTitleImage((TitleImage) variable);
            return valid;
        }
        valid = false;
        return valid;
    }

    public void setTitleImage(TitleImage titleImage) {
        this.mTitleImage = titleImage;
        synchronized (this) {
            // Bit 0x1 is OR-ed in, so a pending 0x2 survives until the next pass clears both.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered. Changes inside a TitleImage
        // only appear after another setTitleImage call.
        return false;
    }

}
