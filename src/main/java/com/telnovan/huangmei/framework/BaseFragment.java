/*
 * Base fragment that logs each lifecycle step under its simple class name and forwards showLoading
 * and hideLoading to the host activity's dialog. onAttach casts the host to BaseActivity, so the
 * host must be one or attach throws ClassCastException; the loading calls read mContext and so
 * must come after onAttach.
 */
package com.telnovan.huangmei.framework;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telnovan.huangmei.utils.LogUtil;

public abstract class BaseFragment extends Fragment
{
    private final String tag;

    public BaseActivity mContext;

    public BaseFragment()
    {
        // getClass here returns the concrete subclass, so each subclass logs under its own name.
        tag = this.getClass().getSimpleName();
    }


    public void showLoading()
    {
        mContext.showLoading();
    }


    public void hideLoading()
    {
        mContext.hideLoading();
    }

    @Override
    public void onAttach(Activity context)
    {
        super.onAttach(context);
        mContext=(BaseActivity)context;
        LogUtil.logWithTag(tag, "onAttach");
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LogUtil.logWithTag(tag, "onCreate");
    }

    @Override
    public void onResume()
    {
        super.onResume();

        LogUtil.logWithTag(tag, "onResume");
    }

    @Override
    public void onStart()
    {
        super.onStart();

        LogUtil.logWithTag(tag, "onStart");
    }


    @Override
    public void onPause()
    {
        super.onPause();
        LogUtil.logWithTag(tag, "onPause");
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        LogUtil.logWithTag(tag, "onDestroy");
    }
}
