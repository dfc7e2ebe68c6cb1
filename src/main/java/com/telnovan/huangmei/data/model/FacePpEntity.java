/*
 * Holds four strings and does not extend BmobObject. Each getter returns "" for a null field.
 * time_used is kept as text rather than as a number.
 */
package com.telnovan.huangmei.data.model;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class FacePpEntity {

    private String time_used = "", request_id = "", result = "";

    /**
     * error_message starts empty, so an empty value cannot be told apart from one that was never
     * set.
     */
    private String error_message = "";

    @NotNull
    public final String getError_message() {
        return error_message == null ? "" : error_message;
    }

    @NotNull
    public final String getRequest_id() {
        return request_id == null ? "" : request_id;
    }

    @NotNull
    public final String getResult() {
        return result == null ? "" : result;
    }

    @NotNull
    public final String getTime_used() {
        return time_used == null ? "" : time_used;
    }

    /**
     * These setters store their argument as given, including null. The getters hide any null that
     * results.
     */
    public final void setError_message(@NotNull String error_message) {
        this.error_message = error_message;
    }

    public final void setRequest_id(@NotNull String request_id) {
        this.request_id = request_id;
    }

    public final void setResult(@NotNull String result) {
        this.result = result;
    }

    public final void setTime_used(@NotNull String time_used) {
        this.time_used = time_used;
    }
}
