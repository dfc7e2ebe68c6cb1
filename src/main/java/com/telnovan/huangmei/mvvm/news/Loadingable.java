/*
 * Declares a second show/hide loading pair plus a refresh hook.
 */
package com.telnovan.huangmei.mvvm.news;

public interface Loadingable {
    void showLoading2();
    void hideLoading2();
    void refresh();
}
