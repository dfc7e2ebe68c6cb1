/*
 * Activity that takes all its behaviour from WXEntryBaseActivity and adds only a constant.
 */
package com.telnovan.huangmei.wxapi;

public final class WXEntryActivity extends WXEntryBaseActivity {
    public static final int $stable = 8;

}
