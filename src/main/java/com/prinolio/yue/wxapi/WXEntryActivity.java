/*
 * A final subclass that adds nothing, so all of its behavior comes from WXEntryBaseActivity.
 */
package com.prinolio.yue.wxapi;

import com.telnovan.huangmei.wxapi.WXEntryBaseActivity;

public final class WXEntryActivity extends WXEntryBaseActivity {
}
