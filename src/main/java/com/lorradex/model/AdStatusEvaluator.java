/*
 * Works out a status for an ad model at construction from its URL, switch and config values. It
 * then copies the score, info, flagged flag and first-source provider details onto itself. Results
 * are read back through the getters; only holder and enabled can be changed afterward.
 */
package com.lorradex.model;

import android.text.TextUtils;

import com.lorradex.ad.AdConfig;
import com.lorradex.ad.AdExtra;
import com.lorradex.ad.AdHelper;
import com.lorradex.ad.AdModel;
import com.lorradex.ad.AdResponse;
import com.lorradex.ad.AdSource;
import com.lorradex.ad.ConfigRules;
import com.lorradex.info.AdInfo;
import com.lorradex.meta.ClassMeta;
import com.lorradex.provider.ProviderInfo;
import com.lorradex.util.AdUtils;

@ClassMeta(data = {0, 1, 497, 57})
/**
 * 判断当前广告可用
 */
public class AdStatusEvaluator extends AdData {
    /**
     * 广告实体
     */
    public AdResponse holder;

    public boolean flagged;

    public boolean enabled;

    /**
     * 广告信息
     */
    public AdInfo info;

    public boolean active;

    /**
     * 广告分数
     */
    public int score;

    /**
     * 广告状态
     */
    public int status;

    public ProviderInfo credentials;

    public int version;

    public int count;

    // A null model returns at once, leaving every field at its default, including enabled false
    // and status 0. active is computed before evaluate runs, so a switch rewritten there does not
    // change it.
    public AdStatusEvaluator(AdModel model, boolean enabled) {
        if (model == null) return;
        this.adModel = model;
        this.enabled = enabled;
        this.active = ConfigRules.getSwitch(model) == 2;
        evaluate(model);
    }

    private void populate(AdModel model) {
        readFirstSource(model);
        loadBasics(model);
    }

    private void loadBasics(AdModel model) {
        this.info = AdHelper.getInfo(model);
        this.score = AdUtils.getScore(model);
        this.flagged = model.isFlagged();
    }

    // Status is 1 when the URL is empty. Otherwise, when the switch is 2, status is 2 if the
    // config value parses to 2 or the extra switch is 2, and 1 otherwise; if a config or extra
    // value is 0, the model's switch is also set to 1. Without that switch, status follows the
    // default: 1 stays 1 and any other value gives 2. For example a URL, switch 2 and config "abc"
    // parses as 0, so the switch is written as 1 and status is 1.
    private void evaluate(AdModel model) {
        int pd = model.getDefaultStatus();
        AdConfig configData = ConfigRules.getConfig(model);
        AdExtra aciveData = ConfigRules.getExtra(model);
        String url = AdHelper.getUrl(model);

        if (TextUtils.isEmpty(url)) {
            this.status = 1;
        } else if (isControlled(model)) {
            // 受开关控制：任一配置值为 2 时状态为 2
            if (isInfoBlocked(configData) || isExtraBlocked(aciveData)) {
                this.status = 2;
            } else {
                // 配置值为 0 时写入默认值 1
                if (isInfoUnset(configData) || isExtraUnset(aciveData)) {
                    ConfigRules.setSwitch(model, 1);
                }
                this.status = 1;
            }
        } else {
            if (pd == 1) {
                this.status = 1;
            } else {
                this.status = 2;
            }
        }
        populate(model);
    }

    // count, version and credentials are set together, and only when the first source is non-null
    // and names a non-empty provider.
    private void readFirstSource(AdModel model) {
        if (model.getSources() != null && !model.getSources().isEmpty()) {
            // Takes element 0; a null or empty source list is skipped.
            AdSource source = (AdSource) model.getSources().get(0);
            if (source != null) {
                String provider = source.getProvider();
                if (!TextUtils.isEmpty(provider)) {
                    this.count = source.getCount();
                    this.version = source.getVersion();
                    this.credentials = new ProviderInfo(provider, source.getKey());
                }
            }
        }
    }

    private boolean isControlled(AdModel ad) {
        return ConfigRules.getSwitch(ad) == 2;
    }

    private boolean isInfoBlocked(AdConfig data) {
        return data != null && parseIntOrZero(data.getSwitchValue()) == 2;
    }

    private boolean isExtraBlocked(AdExtra data) {
        return data != null && data.getSwitch() == 2;
    }

    private boolean isInfoUnset(AdConfig data) {
        return data != null && parseIntOrZero(data.getSwitchValue()) == 0;
    }

    private boolean isExtraUnset(AdExtra data) {
        return data != null && data.getSwitch() == 0;
    }

    // Null, empty or unparsable text gives 0, which isInfoUnset counts as unset: "2" gives 2, but
    // " 2" gives 0 because parseInt does not trim.
    private int parseIntOrZero(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        try {
            return Integer.parseInt(value);
        } catch (Throwable ignored) {
            return 0;
        }
    }

    public AdResponse getHolder() {
        return holder;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AdInfo getInfo() {
        return info;
    }


    public boolean isActive() {
        return active;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public ProviderInfo getCredentials() {
        return credentials;
    }

    public int getVersion() {
        return version;
    }

    public void setHolder(AdResponse holder) {
        this.holder = holder;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCount() {
        return count;
    }
}
