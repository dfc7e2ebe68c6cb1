package unnamed;

import android.content.Context;

import com.telnovan.huangmei.framework.BaseApplication;

import java.util.Locale;

/** App helpers of the merged OperaCard group (only the members the built code uses). */
public final class OperaCard {
    private OperaCard() {
    }

    /**
     * The script default taken from the device locale, run by ChineseConverterPreload at start
     * (the old generation's BizUtil.updateContentLanguage): while the reader has not chosen a
     * script (an even stored value, 0 by default), a Taiwan or Hong Kong locale switches it to 2,
     * traditional.
     */
    public static void prepare() {
        Context app = BaseApplication.instance;
        PrefKey<Integer> key = ConfigKeys.logLevel;
        if (Prefs.get(key, key.defaultValue) % 2 == 0) {
            Locale locale = app.getApplicationContext().getResources().getConfiguration().getLocales().get(0);
            String lan = locale.getLanguage() + "_" + locale.getCountry();
            if (lan.equals("zh_TW") || lan.equals("zh_HK")) {
                Prefs.put(key, 2);
            }
        }
    }
}
