/*
 * Supplies home tab pages to a pager from a caller-supplied list, reading each page's tab icon and
 * title from the same list entry, so every entry must be a Fragment that is also a
 * HomeBaseFragment or the casts throw ClassCastException.
 */
package com.telnovan.huangmei.mvvm.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telnovan.huangmei.framework.HomeBaseFragment;
import com.telnovan.huangmei.views.PagerIndicator.IconPagerAdapter;

import java.util.List;

public class HomeFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

    /**
     * The list is stored by reference, not copied, so getCount and getItem reflect whatever the
     * caller's list holds when they are called.
     */
    public List fragments;

    public HomeFragmentAdapter(List fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getIconResId(int index) {
        return ((HomeBaseFragment) fragments.get(index)).getTabIcon();

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((HomeBaseFragment) fragments.get(position)).getTabTitle();
    }



}
