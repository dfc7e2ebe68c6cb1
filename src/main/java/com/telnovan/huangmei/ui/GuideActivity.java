/*
 * Activity whose only step is the base class's creation; it sets no layout.
 */
package com.telnovan.huangmei.ui;

import android.os.Bundle;

import unnamed.BaseActivity;

public class GuideActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
