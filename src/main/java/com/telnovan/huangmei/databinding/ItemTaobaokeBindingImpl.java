/*
 * Binds one NTbkItemBean to a card showing an image, title, price, sold count, a name with a place
 * in parentheses, and an official badge. setItem stores the bean, sets dirty bit 0x1 and requests
 * a rebind. Later executeBindings takes and clears the flags under the lock, reads the bean once
 * and pushes text and image into the views. Construction sets bit 0x2 through invalidateAll, so
 * the first pass runs even before any item is set.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnovan.huangmei.entity.NTbkItemBean;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class ItemTaobaokeBindingImpl extends ItemTaobaokeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means the item changed and 0x2 means everything must be redrawn. The value starts
     * with all bits set, and invalidateAll in the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final CardView cardView;
    public final TextView locationText;
    public final TextView priceText;
    public final TextView soldCountText;

    public ItemTaobaokeBindingImpl(DataBindingComponent component, View view) {
        // Locates 7 views, which fill indices 0 to 6 of the array. No included layouts and no id
        // lookup table are used, since both statics are null.
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    public ItemTaobaokeBindingImpl(DataBindingComponent component, View view, Object[] object) {
        // The index order is fixed: 0 card, 1 image, 2 title, 3 location, 4 price, 5 sold count, 6
        // official layout. If the layout's view order changes, these casts must change with it.
        super(component, view, 0, (ImageView) object[1], (LinearLayout) object[6], (TextView) object[2]);

        this.image.setTag(null);
        this.officialLayout.setTag(null);
        this.cardView = (CardView) object[0];
        this.cardView.setTag(null);
        this.locationText = (TextView) object[3];
        this.locationText.setTag(null);
        this.priceText = (TextView) object[4];
        this.priceText.setTag(null);
        this.soldCountText = (TextView) object[5];
        this.soldCountText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // This stays last so that every view field is assigned before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int visibility;
        String imgPath;
        String locationName;
        String soldCount;
        String title;
        String priceFormatted;
        String siteName;
        // The flags are copied and cleared under the lock. A setItem arriving during this pass
        // then sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NTbkItemBean item = this.mItem;
        // Either bit, item change or full invalidation, recomputes all six outputs; with neither
        // set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean flag;
            if (item != null) {
                imgPath = item.getPict_url();
                locationName = item.getNick();
                soldCount = item.getSoldCount();
                title = item.getTitle();
                priceFormatted = item.getZk_final_price();
                flag = item.isOfficial();
                siteName = item.getProvcity();
        }
        else {
                // A null item leaves every piece null and the badge flag false, so the badge is
                // hidden.
                imgPath = null;
            locationName = null;
            soldCount = null;
            title = null;
            priceFormatted = null;
            siteName = null;
                flag = false;
        }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= flag ? 8L : 4L;
            }
            // With nick A and provcity B the location text becomes A(B). Null parts print as the
            // word null, so a null item gives null(null).
            locationName = locationName + "(";
            // Prefixes the yuan sign, so 9.90 becomes ¥9.90, and a null price becomes ¥null.
            priceFormatted = '\u00A5' + priceFormatted;
            // 0 is View.VISIBLE and 8 is View.GONE, so the badge takes no space for non-official
            // items.
            visibility = flag ? 0 : 8;
            siteName = (locationName + siteName) + ")";
            }
        else {
            // These are placeholders for definite assignment; the view setters below are skipped
            // under the same mask.
            visibility = 0;
            imgPath = null;
            locationName = null;
            soldCount = null;
            title = null;
            priceFormatted = null;
            siteName = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.image, imgPath, false);
            this.officialLayout.setVisibility(visibility);
            // locationText receives the combined name(place) string, not the bare nick.
            TextViewBindingAdapter.setText(this.locationText, siteName);
            TextViewBindingAdapter.setText(this.priceText, priceFormatted);
            TextViewBindingAdapter.setText(this.soldCountText, soldCount);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags rather than OR-ing into them, but 0x2 alone already forces
            // every view to refresh.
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
        if (2 == variableId) {
            setItem((NTbkItemBean) variable);
            return valid;
        }
        valid = false;
        return valid;
    }

    public void setItem(NTbkItemBean item) {
        // The field is assigned before the bit is set, so any pass triggered by that bit reads the
        // new item.
        this.mItem = item;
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
