/*
 * Holds one app release record as a Bmob object and passes it between Android components as a
 * Parcelable. The Parcel constructor reads the eleven values in exactly the order writeToParcel
 * writes them. That order differs from the field declaration order, so a new field must be added
 * at the same position in both methods.
 */
package com.telnovan.huangmei.mvvm.config

import android.os.Parcel
import android.os.Parcelable
import cn.bmob.v3.BmobObject

class AppVersion(): BmobObject(), Parcelable {

    var webPageUrl = ""              //web地址
    var apkDownloadUrl = ""          //安装包下载地址
    var versionName = ""             //显示版本号
    var versionDesc = ""             //更新说明
    var imageUrl = ""                //图片地址
    var imageSize = ""               //图片尺寸
    var versionCode: Int = 0         //内部版本号
    var forceBelowCode: Int = 0      //强制更新版本号
    var status: Int = 0              //状态
    var showCount: Int = 0           //显示计数
    var updateCount: Int = 0         //更新计数


    /**
     * Strings and ints are interleaved here, so moving one read shifts every later value onto the
     * wrong field.
     */
    constructor(parcel: Parcel) : this() {
        webPageUrl = parcel.readString().toString()
        apkDownloadUrl = parcel.readString().toString()
        versionCode = parcel.readInt()
        versionName = parcel.readString().toString()
        forceBelowCode = parcel.readInt()
        versionDesc = parcel.readString().toString()
        status = parcel.readInt()
        showCount = parcel.readInt()
        updateCount = parcel.readInt()
        imageUrl = parcel.readString().toString()
        imageSize = parcel.readString().toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the fields declared in this class and does not call the superclass.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(webPageUrl)
        parcel.writeString(apkDownloadUrl)
        parcel.writeInt(versionCode)
        parcel.writeString(versionName)
        parcel.writeInt(forceBelowCode)
        parcel.writeString(versionDesc)
        parcel.writeInt(status)
        parcel.writeInt(showCount)
        parcel.writeInt(updateCount)
        parcel.writeString(imageUrl)
        parcel.writeString(imageSize)
    }

    /**
     * The companion is named CREATOR so that the Parcelable machinery can find it.
     * createFromParcel just delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<AppVersion> {
        override fun createFromParcel(parcel: Parcel): AppVersion {
            return AppVersion(parcel)
        }

        override fun newArray(size: Int): Array<AppVersion?> {
            return arrayOfNulls(size)
        }
    }
}
