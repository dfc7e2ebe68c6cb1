/*
 * Binds one Artist to a list row made of a banner image and five text views. No observables are
 * watched (zero local fields), so views change only when setArtist or invalidateAll marks the
 * binding dirty. executeBindings then reads every artist field in one pass and writes all six
 * views together.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnovan.huangmei.framework.QiniuUtil;
import com.telnovan.huangmei.mvvm.artist.Artist;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class ItemGenreArtistBindingImpl extends ItemGenreArtistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // null because every view in the bindings array has a binding expression.
    sViewsWithIds = null;
  }

  // views
  // General
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView tvName;
  @NonNull
  private final TextView tvGenre;
  @NonNull
  private final TextView tvRole;
  @NonNull
  private final TextView tvSpecial;
  @NonNull
  private final TextView tvOrgName;
  @NonNull
  private final ImageView ivBanner;

  public ItemGenreArtistBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the root plus the six bound views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
        sIncludes, sViewsWithIds));
  }

  private ItemGenreArtistBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so onFieldChange never has anything to handle.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvName = (TextView) bindings[2];
    this.tvName.setTag(null);
    this.tvGenre = (TextView) bindings[3];
    this.tvGenre.setTag(null);
    this.tvRole = (TextView) bindings[4];
    this.tvRole.setTag(null);
    this.tvSpecial = (TextView) bindings[5];
    this.tvSpecial.setTag(null);
    this.tvOrgName = (TextView) bindings[6];
    this.tvOrgName.setTag(null);
    this.ivBanner = (ImageView) bindings[1];
    this.ivBanner.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the refresh bit and 0x1 is the artist bit. The mask 0x3 in executeBindings accepts
      // either one.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 2 is the variable id for artist. Any other id returns false.
    if (2 == variableId) {
      setArtist((Artist) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setArtist(@Nullable Artist Artist) {
    this.artist = Artist;
    synchronized (this) {
      // Every artist change redraws all six views, because they share this one bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty because nothing is registered for change events.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    @Nullable
    Artist artist = this.artist;
    @Nullable
    String artistName = null;
    @Nullable
    String artistOrgName = null;
    @Nullable
    String artistBanner = null;
    @Nullable
    String artistSpecial = null;
    @Nullable
    String artistGenre = null;
    @Nullable
    String artistRole = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null artist leaves every string null, so each text view is set to null and the banner is
      // loaded from the formatted null value.
      if (artist != null) {
        // read artist.name
        artistName = artist.getName();
        // read artist.orgName
        artistOrgName = artist.orgName;
        // read artist.banner
        artistBanner = artist.banner;
        // read artist.special
        artistSpecial = artist.special;
        // read artist.genre
        artistGenre = artist.genre;
        // read artist.role
        artistRole = artist.role;
      }

      // read QiniuUtil.formatUrl(artist.banner)
      artistBanner = QiniuUtil.formatUrl(artistBanner);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // The banner shown is the value after QiniuUtil.formatUrl, not the raw field.
      ImageBindingAdapter.loadImage(this.ivBanner, artistBanner);
      TextViewBindingAdapter.setText(this.tvName, artistName);
      TextViewBindingAdapter.setText(this.tvGenre, artistGenre);
      TextViewBindingAdapter.setText(this.tvRole, artistRole);
      TextViewBindingAdapter.setText(this.tvSpecial, artistSpecial);
      TextViewBindingAdapter.setText(this.tvOrgName, artistOrgName);
    }
  }
}
