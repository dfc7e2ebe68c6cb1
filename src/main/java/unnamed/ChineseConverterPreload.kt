/*
 * Waits for cached preferences to load and calls OperaCard.prepare() only when the converter
 * setting is false. It then starts a named background thread that runs ConverterPreloadTask.
 */
package unnamed

import com.telnovan.huangmei.framework.BaseApplication

internal class ChineseConverterPreload {
    suspend fun preload() {
        // Wait until the config has loaded
        PreferencesCache.loaded.await()

        val setting = ConfigKeys.converterSetting
        if (!(PreferencesCache.get(setting.name, setting.defaultValue) as Boolean)) {
            BaseApplication.instance
            OperaCard.prepare()
        }

        val t = Thread(ConverterPreloadTask(), "ChineseConverter-Preload")
        t.start()
    }
}
