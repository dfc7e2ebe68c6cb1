/*
 * Merges SharedPreferences values into a cache snapshot and leaves alone any key name the snapshot
 * already has. A preference is kept when source.keys is null or contains its key. Set values are
 * copied, and only String, Int, Long, Float, Boolean and Set values are written, so values of
 * other types are dropped.
 */
package unnamed

class PreferenceMerger : suspend (PreferencesSource, CacheSnapshot) -> CacheSnapshot {

    override suspend operator fun invoke(source: PreferencesSource, currentData: CacheSnapshot): CacheSnapshot {
        val ignoredKeys = currentData.asMap().keys.map { it.name }
        // 获取 SharedPreferences 中所有的键值，只保留指定的键
        val preferences: Map<String, *> = source.sharedPreferences.all
        val filteredKeys = preferences.filter { (key, _) ->
            source.keys?.contains(key) ?: true
        }.mapValues { entry ->
            when (val value = entry.value) {
                is Set<*> -> value.toSet()
                else -> value
            }
        }
        // 过滤掉忽略的键
        val finalData = filteredKeys.filterKeys { it !in ignoredKeys }
        // Writes go into a LinkedHashMap copy of the current entries, which keeps their order.
        val wrapper = MutableMapWrapper(LinkedHashMap(currentData.asMap()), false)
        finalData.forEach { (key, value) ->
            when (value) {
                is String -> wrapper.put(CacheEntry(key), value)
                is Int -> wrapper.put(CacheEntry(key), value)
                is Long -> wrapper.put(CacheEntry(key), value)
                is Float -> wrapper.put(CacheEntry(key), value)
                is Boolean -> wrapper.put(CacheEntry(key), value)
                is Set<*> -> wrapper.put(CacheEntry(key), value)
            }
        }
        // The merged map is copied again into a wrapper created with true, and that wrapper is
        // returned.
        return MutableMapWrapper(LinkedHashMap(wrapper.asMap()), true)
    }
}
