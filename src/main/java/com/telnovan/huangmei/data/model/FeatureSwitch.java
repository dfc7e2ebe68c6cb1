/*
 * Holds boolean toggles, int settings and one text setting, and carries them across Android
 * Parcels. writeToParcel and the Parcel constructor handle the same thirteen values in the same
 * order, because Parcel data is read by position rather than by name. Two boolean fields map to
 * Gson keys ending in "_G". The static CREATOR lets the platform rebuild an instance from a
 * Parcel.
 */
package com.telnovan.huangmei.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class FeatureSwitch
	implements Parcelable {

	/**
	 * The platform looks up this static field by the name CREATOR when unparcelling. The null
	 * argument selects the public constructor, which delegates to the private one.
	 */
	public static final CREATOR CREATOR = new CREATOR(null);

	private boolean showFaceAI;

	/**
	 * Gson reads and writes this field under the key showFaceAI_G instead of the field name.
	 * showArtistFlowerG below follows the same pattern.
	 */
	@SerializedName("showFaceAI_G")
	private boolean showFaceAIG;

	private boolean showArtistFlower;

	@SerializedName("showArtistFlower_G")
	private boolean showArtistFlowerG;

	/**
	 * showVideos and showVideosG are ints rather than booleans, and they are parceled with
	 * writeInt.
	 */
	private int artistVersion, showVideos, showVideosG;

	/**
	 * The default of 30 applies to the no-arg constructor, which Gson uses when it is present, so
	 * a missing key keeps 30. The Parcel constructor overwrites it with whatever was written,
	 * including 0.
	 */
	private int adGapTimeSecond = 30;

	private boolean showSplashAd, downloadRewardAd, searchNews, gatherSInfo;

	private String operaSourceText = "";

	public FeatureSwitch() {}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Each boolean comes back from
	 * one byte, where any nonzero value means true.
	 */
	public FeatureSwitch(Parcel parcel) {
		showFaceAI = parcel.readByte() != 0;
		showFaceAIG = parcel.readByte() != 0;
		showArtistFlower = parcel.readByte() != 0;
		showArtistFlowerG = parcel.readByte() != 0;
		artistVersion = parcel.readInt();
		adGapTimeSecond = parcel.readInt();
		showSplashAd = parcel.readByte() != 0;
		showVideos = parcel.readInt();
		showVideosG = parcel.readInt();
		searchNews = parcel.readByte() != 0;
		// String.valueOf turns a null read into the text "null". writeToParcel writes
		// getOperaSourceText(), which is never null, so a matching round trip does not reach that
		// case.
		operaSourceText = String.valueOf(parcel.readString());
		gatherSInfo = parcel.readByte() != 0;
		downloadRewardAd = parcel.readByte() != 0;
	}

	public final static class CREATOR
		implements Parcelable.Creator<FeatureSwitch> {

		/**
		 * The marker argument is unused. This constructor only lets the static CREATOR field be
		 * built while the no-arg constructor stays private.
		 */
		public CREATOR(DefaultConstructorMarker marker) {
			this();
		}

		private CREATOR() {}

		@Override
		public FeatureSwitch createFromParcel(Parcel parcel) {
			// getClass throws NullPointerException for a null parcel before any field is read.
			parcel.getClass();
			return new FeatureSwitch(parcel);
		}

		/**
		 * Returns an array of the requested size with every slot null.
		 */
		public FeatureSwitch[] newArray(int size) {
			return new FeatureSwitch[size];
		}
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parceled data contains only bytes, ints and a string, with no file
		// descriptors.
		return 0;
	}

	public final int getAdGapTimeSecond() {
		return adGapTimeSecond;
	}

	public final int getArtistVersion() {
		return artistVersion;
	}

	public final boolean getDownloadRewardAd() {
		return downloadRewardAd;
	}

	public final boolean getGatherSInfo() {
		return gatherSInfo;
	}

	@NotNull
	public final String getOperaSourceText() {
		// Returns "" if the field has been set to null.
		return operaSourceText != null ? operaSourceText : "";
	}

	public final boolean getSearchNews() {
		return searchNews;
	}

	public final boolean getShowArtistFlower() {
		return showArtistFlower;
	}

	public final boolean getShowArtistFlowerG() {
		return showArtistFlowerG;
	}

	public final boolean getShowFaceAI() {
		return showFaceAI;
	}

	public final boolean getShowFaceAIG() {
		return showFaceAIG;
	}

	public final boolean getShowSplashAd() {
		return showSplashAd;
	}

	public final int getShowVideos() {
		return showVideos;
	}

	public final int getShowVideosG() {
		return showVideosG;
	}

	public final void setAdGapTimeSecond(int adGapTimeSecond) {
		this.adGapTimeSecond = adGapTimeSecond;
	}

	public final void setArtistVersion(int artistVersion) {
		this.artistVersion = artistVersion;
	}

	public final void setDownloadRewardAd(boolean downloadRewardAd) {
		this.downloadRewardAd = downloadRewardAd;
	}

	public final void setGatherSInfo(boolean gatherSInfo) {
		this.gatherSInfo = gatherSInfo;
	}

	public final void setOperaSourceText(@NotNull String operaSourceText) {
		this.operaSourceText = operaSourceText;
	}

	public final void setSearchNews(boolean searchNews) {
		this.searchNews = searchNews;
	}

	public final void setShowArtistFlower(boolean showArtistFlower) {
		this.showArtistFlower = showArtistFlower;
	}

	public final void setShowArtistFlowerG(boolean showArtistFlowerG) {
		this.showArtistFlowerG = showArtistFlowerG;
	}

	public final void setShowFaceAI(boolean showFaceAI) {
		this.showFaceAI = showFaceAI;
	}

	public final void setShowFaceAIG(boolean showFaceAIG) {
		this.showFaceAIG = showFaceAIG;
	}

	public final void setShowSplashAd(boolean showSplashAd) {
		this.showSplashAd = showSplashAd;
	}

	public final void setShowVideos(int showVideos) {
		this.showVideos = showVideos;
	}

	public final void setShowVideosG(int showVideosG) {
		this.showVideosG = showVideosG;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// getClass throws NullPointerException for a null destination before anything is written.
		dest.getClass();
		// Booleans are written as a single byte of 1 or 0. Any field added later must be written
		// and read at the same position in both methods, or every value after it will be misread.
		dest.writeByte(showFaceAI ? (byte) 1 : (byte) 0);
		dest.writeByte(showFaceAIG ? (byte) 1 : (byte) 0);
		dest.writeByte(showArtistFlower ? (byte) 1 : (byte) 0);
		dest.writeByte(showArtistFlowerG ? (byte) 1 : (byte) 0);
		dest.writeInt(artistVersion);
		dest.writeInt(adGapTimeSecond);
		dest.writeByte(showSplashAd ? (byte) 1 : (byte) 0);
		dest.writeInt(showVideos);
		dest.writeInt(showVideosG);
		dest.writeByte(searchNews ? (byte) 1 : (byte) 0);
		// Goes through the getter so that "" is written instead of null.
		dest.writeString(getOperaSourceText());
		dest.writeByte(gatherSInfo ? (byte) 1 : (byte) 0);
		dest.writeByte(downloadRewardAd ? (byte) 1 : (byte) 0);
	}
}
