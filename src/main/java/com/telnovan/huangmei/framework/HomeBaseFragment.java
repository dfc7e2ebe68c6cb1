/*
 * Adds a settable index and title to BaseFragment through plain getters and setters. This class
 * itself never reads either value.
 */
package com.telnovan.huangmei.framework;

public class HomeBaseFragment extends BaseFragment {
    public int index;
    public String title;
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
