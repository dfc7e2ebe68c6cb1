/*
 * Renders one News search result: title, abstract and datetime text, plus a picture whose view is
 * hidden when the item has no image url. setNews stores the item and sets bit 1, while
 * invalidateAll sets bit 2. Either bit makes executeBindings reread all four fields and push them
 * to the views in one pass.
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

import com.telnovan.huangmei.entity.News;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class ItemSearchNewsBindingImpl extends ItemSearchNewsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    public final CardView cardView;

    /**
     * View indexes differ from the parameter order: title is 1, abstract 2, datetime 3 and image
     * 4, with the card as root at 0. The other constructor asks mapBindings for those 5 entries.
     */
    @SuppressWarnings("unchecked")
    public ItemSearchNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3]);
        this.imageView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        this.abstractView.setTag(null);
        this.titleView.setTag(null);
        this.datetimeView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public ItemSearchNewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        News news = this.news;
        String title = null;
        String url = null;
        String abst = null;
        String datetime = null;
        int visibility = 0;
        long offset = dirtyFlags & 3L;
        if (offset != 0L) {
            if (news != null) {
                url = news.img_url;
                title = news.title;
                abst = news.abstractX;
                datetime = news.datetime;
            }
            // An empty and a null url both count as no image. "" has length 0 and null is mapped
            // to 0, so hasImg is false and visibility becomes 8 (View.GONE); "a.jpg" has length 5,
            // giving 0 (View.VISIBLE).
            boolean hasImg = (url != null ? url.length() : 0) > 0;
            if (offset != 0L) {
                dirtyFlags |= hasImg ? 8L : 4L;
            }
            visibility = hasImg ? 0 : 8;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // Visibility is set before loadImage, and the url is handed to the loader even when it
            // is null or empty.
            this.imageView.setVisibility(visibility);
            ImageBindingAdapter.loadImage(this.imageView, url, false);
            TextViewBindingAdapter.setText(this.abstractView, abst);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.datetimeView, datetime);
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
     * Routes id 2 to setNews and returns false for any other id; a value that is not a News fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean var = true;
        if (2 == variableId) {
            setNews((News) variable);
        } else {
            var = false;
        }

        return var;
    }

    public void setNews(News news) {
        this.news = news;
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
