package unnamed

import com.telnovan.huangmei.data.model.OnlineConfig

object SyncRunner {
    /** The online config fetched last in this process; null until a fetch succeeds. */
    @JvmStatic
    @Volatile
    var onlineConfig: OnlineConfig? = null
        private set

    /** Keeps the fetched online config for the rest of the process. */
    @JvmStatic
    fun saveConfig(config: OnlineConfig) {
        onlineConfig = config
    }
}
