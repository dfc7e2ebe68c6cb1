/*
 * Starts the UBiX SDK for the mediation framework. A setting may be supplied ahead of time through
 * initUBiXAdSetting; initializeADN uses it or builds a default one with a default privacy manager,
 * launches the SDK with the configured app id and reports success right after the launch call.
 */
package com.telnovan.huangmei.ads.ubix;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.ubix.ssp.open.UBiXAdPrivacyManager;
import com.ubix.ssp.open.UBiXAdSetting;
import com.ubix.ssp.open.UBiXInitManger;

import java.util.Map;

public class MerakCustomInitAdapter extends MediationCustomInitLoader {
    /**
     * Static, so it is shared by every instance; a null argument to initUBiXAdSetting leaves the
     * previous value in place.
     */
    private static UBiXAdSetting adSetting;
    /**
     * Only set by initializeADN, so the SDK version reads as unknown before that runs.
     */
    private Context context;

    public static void initUBiXAdSetting(UBiXAdSetting adSetting) {
        if (adSetting != null) {
            MerakCustomInitAdapter.adSetting = adSetting;
        }
    }

    @Override
    public String getNetworkSdkVersion() {
        if(context != null){
            return UBiXInitManger.getInstance(this.context).getSdkVersion();
        }else{
            return "unknown";
        }
    }

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> map) {
        this.context = context.getApplicationContext();
        // fall back to default settings when none were provided
        if (adSetting == null) {
            UBiXAdPrivacyManager privacyManager = new UBiXAdPrivacyManager.Builder().build();
            // The built default is stored in the static field and reused by later initializations.
            adSetting = new UBiXAdSetting.Builder().setPrivacyManager(privacyManager).build();
        }
        UBiXInitManger.getInstance(context).launchSDK(config.getAppId(), adSetting);
        this.callInitSuccess();
    }
}
