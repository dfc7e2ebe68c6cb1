/*
 * Bmob-stored record that links a user, held as a BmobPointer, to a resource given by id, name and
 * type. It also carries a date string, a daily count, a status and a deleted flag. Each String
 * getter returns "" for a null field.
 */
package com.telnovan.huangmei.data.model;

import androidx.annotation.Keep;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobPointer;

import org.jetbrains.annotations.NotNull;

@Keep
public final class CplRating
    extends BmobObject {

	/**
	 * Holds a pointer rather than an embedded User object. It stays null until setUser is called.
	 */
	private BmobPointer user;

	/**
	 * date defaults to "0000-00-00". getDate returns "" only if the field has been set to null,
	 * not for this default.
	 */
	private String resId = "", resName = "", resType = "", date = "0000-00-00";

	/**
	 * dailyCount and status start at 0.
	 */
	private int dailyCount, status;

	/**
	 * The getter for this flag is named isDeleted, and its setter is setDeleted.
	 */
	private boolean isDeleted;

	public final int getDailyCount() {
		return dailyCount;
	}

	@NotNull
	public final String getDate() {
		return date != null ? date : "";
	}

	@NotNull
	public final String getResId() {
		return resId != null ? resId : "";
	}

	@NotNull
	public final String getResName() {
		return resName != null ? resName : "";
	}

	@NotNull
	public final String getResType() {
		return resType != null ? resType : "";
	}

	public final int getStatus() {
		return status;
	}

	public final BmobPointer getUser() {
		return user;
	}

	public final boolean isDeleted() {
		return isDeleted;
	}

	public final void setDailyCount(int dailyCount) {
		this.dailyCount = dailyCount;
	}

	public final void setDate(@NotNull String date) {
		this.date = date;
	}

	public final void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public final void setResId(@NotNull String resId) {
		this.resId = resId;
	}

	public final void setResName(@NotNull String resName) {
		this.resName = resName;
	}

	public final void setResType(@NotNull String resType) {
		this.resType = resType;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final void setUser(BmobPointer user) {
		this.user = user;
	}
}
