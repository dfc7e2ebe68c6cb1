/*
 * Carries a set of feature flags and settings and passes them between Android components as a
 * Parcelable. The Parcel constructor first runs the no-arg constructor, so initial values such as
 * the 30-second ad gap apply only to freshly created instances. Each of the sixteen fields is then
 * overwritten from the parcel, in writeToParcel's order rather than the declaration order.
 */
package com.telnovan.huangmei.mvvm.config

import android.os.Parcel
import android.os.Parcelable

class FeatureSwitch() : Parcelable {

    var xmlySwitch: String = ""
    var xmlyTrackSwitch: String = ""
    var xmlySearchSwitch: String = ""
    var updateWeb: String = ""

    /**
     * A default of 30 seconds, replaced by whatever value is unparcelled.
     */
    var adGapTimeSecond = 30

    var operaSourceText: String = ""

    //是否展示AI
    var showFaceAI: Boolean = false
    var showFaceAI_G: Boolean = false
    //是否展示鲜花
    var showArtistFlower: Boolean = false
    var showArtistFlower_G: Boolean = false

    var artistVersion = 0
    var showSplashAd = false            //开屏广告开关，默认false
    var showVideos = 0               //视频开关，默认0
    var showVideosG = 0               //视频开关，默认0
    var searchNews = false           //是否搜索资讯，默认false

    var gatherSInfo = false



    constructor(parcel: Parcel) : this() {
        // Booleans travel as single bytes: writeToParcel stores 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        showFaceAI = parcel.readByte() != 0.toByte()
        showFaceAI_G = parcel.readByte() != 0.toByte()
        showArtistFlower = parcel.readByte() != 0.toByte()
        showArtistFlower_G = parcel.readByte() != 0.toByte()
        xmlySwitch = parcel.readString().toString()
        xmlyTrackSwitch = parcel.readString().toString()
        xmlySearchSwitch = parcel.readString().toString()
        artistVersion = parcel.readInt()
        updateWeb = parcel.readString().toString()
        // adGapTimeSecond is the tenth value in the stream, after updateWeb, matching its position
        // in writeToParcel.
        adGapTimeSecond = parcel.readInt()
        showSplashAd = parcel.readByte() != 0.toByte()
        showVideos = parcel.readInt()
        showVideosG = parcel.readInt()
        searchNews = parcel.readByte() != 0.toByte()
        operaSourceText = parcel.readString().toString()
        gatherSInfo = parcel.readByte() != 0.toByte()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sixteen values go out in a fixed sequence: four flag bytes, three strings, then mixed ints,
     * bytes and strings. A field inserted here needs the same insertion in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (showFaceAI) 1 else 0)
        parcel.writeByte(if (showFaceAI_G) 1 else 0)
        parcel.writeByte(if (showArtistFlower) 1 else 0)
        parcel.writeByte(if (showArtistFlower_G) 1 else 0)
        parcel.writeString(xmlySwitch)
        parcel.writeString(xmlyTrackSwitch)
        parcel.writeString(xmlySearchSwitch)
        parcel.writeInt(artistVersion)
        parcel.writeString(updateWeb)
        parcel.writeInt(adGapTimeSecond)
        parcel.writeByte(if (showSplashAd) 1 else 0)
        parcel.writeInt(showVideos)
        parcel.writeInt(showVideosG)
        parcel.writeByte(if (searchNews) 1 else 0)
        parcel.writeString(operaSourceText)
        parcel.writeByte(if (gatherSInfo) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FeatureSwitch> {
        override fun createFromParcel(parcel: Parcel): FeatureSwitch {
            return FeatureSwitch(parcel)
        }

        override fun newArray(size: Int): Array<FeatureSwitch?> {
            return arrayOfNulls(size)
        }
    }

}
