/*
 * Fills a track result card from one Track: cover image, title, intro, and the album title wrapped
 * in brackets. setTrack stores the track and marks bit 0x1, while invalidateAll sets 0x2.
 * executeBindings reads the flags once, clears them, and rewrites all four views when either bit
 * is set. Nothing here is clickable and no observable field is watched, so only a new setTrack or
 * invalidateAll refreshes the card.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;
import com.telnovan.huangmei.mvvm.xmly.holder.SubordinatedAlbum;
import com.telnovan.huangmei.mvvm.xmly.holder.Track;

public class ItemXmlytrackResBindingImpl extends ItemXmlytrackResBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  public final CardView mRootCard;

  public final ShapeableImageView mCoverView;

  public final TextView mTitleView;

  public final TextView mIntroView;

  // dirty flags: 0x1 track, 0x2 invalidate all
  public long mDirtyFlags = -1L;

  public ItemXmlytrackResBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots are collected: 0 the card, 1 the cover, 2 the title, 3 the album title and 4 the
    // intro, and the constructor below casts them by those positions.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemXmlytrackResBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
            , (TextView) bindings[3]
    );
    this.mRootCard = (CardView) bindings[0];
    this.mRootCard.setTag(null);
    this.mCoverView = (ShapeableImageView) bindings[1];
    this.mCoverView.setTag(null);
    this.mTitleView = (TextView) bindings[2];
    this.mTitleView.setTag(null);
    this.mIntroView = (TextView) bindings[4];
    this.mIntroView.setTag(null);
    // albumTitleView is assigned by the superclass constructor, so its tag can only be cleared
    // here, after super returns.
    this.albumTitleView.setTag(null);
    setRootTag(root);
    // binding
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces the flags, so the constructor's call overwrites the initial -1 and the first
      // pass sees only 0x2.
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 2 is accepted, the same id that setTrack passes to notifyPropertyChanged.
    if (2 == variableId) {
      setTrack((Track) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTrack(Track Track) {
    this.mTrack = Track;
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
    String albumTitle = null;
    String trackTrackIntro = null;
    Track track = mTrack;
    SubordinatedAlbum album = null;
    String trackGetCoverUrlMiddle = null;
    String trackTrackTitle = null;
    String albumTitleText = null;

    // A new track and a full invalidate lead to the same work, so one mask, 0x3, covers both.
    if ((dirtyFlags & 0x3L) != 0) {

      // Every field stays null for a null track, and album stays null when the track has none, so
      // the album title is read only when both exist.
      if (track != null) {
        // read track.coverUrlMiddle
        trackGetCoverUrlMiddle = track.getCoverUrlMiddle();
        // read track.album
        album = track.getAlbum();
        // read track.trackIntro
        trackTrackIntro = track.getTrackIntro();
        // read track.trackTitle
        trackTrackTitle = track.getTrackTitle();
      }

      // read album.albumTitle
      if(album != null) { albumTitle = album.getAlbumTitle(); }

      // wrap the album title in book-title brackets
      albumTitleText = ("\u300a" + albumTitle).concat("\u300b");
    }
    // This test repeats the first mask, so the views are written in the same pass as the values
    // are read; with a null track the three text views receive null.
    if ((dirtyFlags & 0x3L) != 0) {

      ImageBindingAdapter.loadImage(this.mCoverView, trackGetCoverUrlMiddle, true);
      TextViewBindingAdapter.setText(this.mTitleView, trackTrackTitle);
      TextViewBindingAdapter.setText(this.mIntroView, trackTrackIntro);
      TextViewBindingAdapter.setText(this.albumTitleView, albumTitleText);
    }
  }
}
