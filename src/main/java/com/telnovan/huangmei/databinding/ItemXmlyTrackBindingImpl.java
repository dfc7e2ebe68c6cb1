/*
 * Binds one audio track row. It puts the track's title and formatted duration into two text views
 * and sends taps on the image and on the share view to the activity. Each setter stores its
 * variable, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears the flags under the lock and touches only the views whose inputs changed. Taps go through
 * two numbered OnClickListener objects that call back into _internalCallbackOnClick, which reads
 * the current activity and track at tap time.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnovan.huangmei.generated.callback.OnClickListener;
import com.telnovan.huangmei.mvvm.xmly.XmlyBaseActivity;
import com.telnovan.huangmei.mvvm.xmly.holder.Track;
import com.telnovan.huangmei.utils.BizUtil;

public class ItemXmlyTrackBindingImpl extends ItemXmlyTrackBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings finds every view by its binding tag alone, with no id
        // lookup and no included layouts.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout mRootLayout;
    public final TextView mShareView;
    // listeners
    public final View.OnClickListener mShareViewClick;
    public final View.OnClickListener mImageClick;

    // dirty flags: 0x1 activity, 0x2 track, 0x4 invalidate all
    public long mDirtyFlags = -1L;
    public ItemXmlyTrackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five view slots are collected, and the second constructor casts them by position: 0 is
        // the root layout, 3 the image, 4 the share view, and 1 and 2 the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemXmlyTrackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The tags were only needed for mapBindings to find the views, so each is cleared once the
        // view is held in a field.
        this.image.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mShareView = (TextView) bindings[4];
        this.mShareView.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mShareViewClick = new OnClickListener(this, 2);
        mImageClick = new OnClickListener(this, 1);
        // binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. When the constructor calls
                // it, the field's initial -1 is overwritten, so the first pass sees only 0x4,
                // which every mask in executeBindings includes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. That includes 0x1 from setActivity alone, even though
            // that bit drives no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 are the only variables this layout accepts; any other id returns false so
        // the caller can tell the value was not taken.
        if (1 == variableId) {
            setActivity((XmlyBaseActivity) variable);
        }
        else if (2 == variableId) {
            setTrack((Track) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(XmlyBaseActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that the activity changed.
        // requestRebind schedules executeBindings rather than running it here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setTrack(Track Track) {
        this.mTrack = Track;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field is watched and there
        // is no field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed inside the lock, a setter that runs during
            // this pass leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String trackTitle = null;
        Track track = mTrack;
        String formattedDuration = null;
        int trackGetDuration = 0;

        // 0x6 is track or invalidate-all. For example, setActivity alone gives 0x1, and 0x1 & 0x6
        // is 0, so the text is not re-read; the activity is only read when tapped.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null track the title stays null and the duration stays 0, and that 0 is
                // still passed to formatDuration.
                if (track != null) {
                    // read track.trackTitle
                    trackTitle = track.getTrackTitle();
                    // read track.duration
                    trackGetDuration = track.getDuration();
                }
                // read BizUtil.formatDuration(track.duration)
                formattedDuration = BizUtil.formatDuration(trackGetDuration);
        }
        // The listeners are final objects that depend on no variable, so they are attached only on
        // an invalidate-all pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mShareView.setOnClickListener(mShareViewClick);
            this.image.setOnClickListener(mImageClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, trackTitle);
            TextViewBindingAdapter.setText(this.durationText, formattedDuration);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // track
        Track track = mTrack;

        // Both ids call shareTrack with the track read at tap time, so a tap on the image does the
        // same as a tap on the share view. With no activity set, a tap does nothing.
        switch(sourceId) {
            case 2: {
                // activity
                XmlyBaseActivity activity = mActivity;

                if (activity != null) {

                    activity.shareTrack(track);
                }
                break;
            }
            case 1: {
                // activity
                XmlyBaseActivity activity = mActivity;

                if (activity != null) {

                    activity.shareTrack(track);
                }
                break;
            }
        }
    }
}
