/*
 * Binds one HmNews to a CardView with an image, a title and a time. The constructor takes the four
 * views from the mapBindings array and calls invalidateAll for the first pass. setHmNews stores
 * the item, raises bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags
 * under a lock and reads the title, time and image. It hides the image view when the image string
 * is empty and writes all four values together.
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
import com.telnovan.huangmei.mvvm.hmnews.HmNews;

public class ItemHmNewsResBindingImpl extends ItemHmNewsResBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final CardView rootCard;
    public final ImageView imageView;
    public final TextView timeView;
    public final TextView titleView;

    public ItemHmNewsResBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemHmNewsResBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        // Index 2 is the title and index 3 the time, the reverse of the field order.
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it, replacing the all-ones start value; 0x2 alone
                // passes the 0x3 mask in executeBindings.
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
        // Only id 2 is accepted, the same id setHmNews passes to notifyPropertyChanged; other ids
        // return false.
        if (2 == variableId) {
            setHmNews((HmNews) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHmNews(HmNews HmNews) {
        this.mHmNews = HmNews;
        synchronized(this) {
            // The lock matches the snapshot-and-clear in executeBindings, so a bit set during a
            // pass survives to the next one.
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
        boolean hmNewsImageEmpty = false;
        String hmNewsTitle = null;
        String hmNewsTime = null;
        int imageViewVISIBLEViewGONE = 0;
        String hmNewsImage = null;
        HmNews hmNews = mHmNews;

        // Example: an image of "" gives empty true and a GONE image view. A null image gives empty
        // false, so the view stays VISIBLE and loadImage receives null. A null item behaves like a
        // null image.
        if ((dirtyFlags & 0x3L) != 0) {

                if (hmNews != null) {
                    // read hmNews.title
                    hmNewsTitle = hmNews.getTitle();
                    // read hmNews.time
                    hmNewsTime = hmNews.getTime();
                    // read hmNews.image
                    hmNewsImage = hmNews.getImage();
                }

                // read hmNews.image.isEmpty(); a missing image counts as not empty
                hmNewsImageEmpty = hmNewsImage != null ? hmNewsImage.isEmpty() : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(hmNewsImageEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read hmNews.image.isEmpty() ? View.GONE : View.VISIBLE
                imageViewVISIBLEViewGONE = ((hmNewsImageEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility is set first, and loadImage still runs on every pass, so a view just set
            // to GONE is handed the empty string.
            this.imageView.setVisibility(imageViewVISIBLEViewGONE);
            ImageBindingAdapter.loadImage(this.imageView, hmNewsImage, false);
            TextViewBindingAdapter.setText(this.timeView, hmNewsTime);
            TextViewBindingAdapter.setText(this.titleView, hmNewsTitle);
        }
    }
    // dirty flags: 0x1L the bound item changed, 0x2L invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
