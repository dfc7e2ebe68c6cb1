/*
 * Shows an AudioCache row as two texts: its file path in mboundView2 and its file size in
 * mboundView3, both taken as strings from the getters. setAudioCache marks bit 0x1 and
 * invalidateAll marks bit 0x2 in mDirtyFlags before requesting a rebind. executeBindings snapshots
 * and clears the bits and writes both texts when either bit is set.
 */
package com.telnovan.huangmei.databinding;

public class ItemAudioCachedBindingImpl extends ItemAudioCachedBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;

    public long mDirtyFlags = -1L;

    public ItemAudioCachedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Three tagged views: slot 0 is the root RelativeLayout, and slots 1 and 2 are the two
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemAudioCachedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root,0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0]
            ;
        this.mboundView0.setTag(null);
        // mboundView2 takes slot 1 and mboundView3 takes slot 2, so the field suffixes do not
        // match the array positions.
        this.mboundView2 = (android.widget.TextView) bindings[1]
            ;
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[2]
            ;
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor calls this as well, so every new row starts with the
                // full-refresh bit set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, including 0x1 alone, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 2 is handled; the cast throws ClassCastException for a value that is not an
            // AudioCache.
            if (2 == variableId) {
                setAudioCache((com.telnovan.huangmei.mvvm.audiocache.AudioCache) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAudioCache(com.telnovan.huangmei.mvvm.audiocache.AudioCache AudioCache) {
        this.mAudioCache = AudioCache;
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
            // Zeroing inside the lock pairs with the locked OR in setAudioCache, so no update is
            // dropped between the snapshot and the clear.
            mDirtyFlags = 0;
        }
        com.telnovan.huangmei.mvvm.audiocache.AudioCache audioCache = mAudioCache;
        java.lang.String audioCacheFileSize = null;
        java.lang.String audioCacheFilePath = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null audioCache both strings stay null and are still passed to setText.
                if (audioCache != null) {
                    // read audioCache.fileSize
                    audioCacheFileSize = audioCache.getFileSize();
                    // read audioCache.filePath
                    audioCacheFilePath = audioCache.getFilePath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, audioCacheFilePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, audioCacheFileSize);
        }
    }
    /* flag mapping
        flag 0 (0x1L): audioCache
        flag 1 (0x2L): null
    flag mapping end*/
}
