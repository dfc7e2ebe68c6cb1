/*
 * Binds an HmVideo to a card with a sized cover image and a title. setVideo sets bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings consumes both bits under the
 * object lock before touching the views. The cover's height comes from the video's display height,
 * not from the loaded image.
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

import com.telnovan.huangmei.mvvm.bindingadapter.BindingAdapter;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;
import com.telnovan.huangmei.mvvm.video.HmVideo;

public class ItemVideoResBindingImpl extends ItemVideoResBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final CardView cardView;
    public final TextView titleText;

    public ItemVideoResBindingImpl(DataBindingComponent component, View view) {
        // Three views: index 0 is the card, 1 the cover image and 2 the title.
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    public ItemVideoResBindingImpl(DataBindingComponent component, View view, Object[] object) {
        super(component, view, 0, (ImageView) object[1]);

        this.coverImage.setTag(null);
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
        int height;
        String coverUrl;
        String title;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HmVideo video = this.mVideo;
        // Values are read from the video only when a dirty bit is set and the video is non-null.
        if ((dirtyFlags & 0x3L) != 0 && video != null) {
            height = video.getDisplayHeight();
            title = video.getTitle();
            coverUrl = video.getCoverImage();

        }
        else {
            // A null video gives height 0, so setHeight receives 0 for the cover along with a null
            // URL and a null title.
            height = 0;
            title = null;
            coverUrl = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both the height and the image load target coverImage, and the height is applied
            // first.
            BindingAdapter.setHeight(this.coverImage, height);
            ImageBindingAdapter.loadImage(this.coverImage, coverUrl, false);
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
            setVideo((HmVideo) variable);
            return valid;
        }
        valid = false;
        return valid;
    }

    public void setVideo(HmVideo video) {
        // The field is set before the dirty bit, so the scheduled pass reads the new video.
        this.mVideo = video;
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
