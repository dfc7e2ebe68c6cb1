/*
 * Process-wide lookup of PluginEntry objects keyed by name and version, so name foo at version 2
 * sits under foo_2. register() fills the map and get() reads it, first asking AppContext to load
 * plugins while the map is empty.
 */
package com.lorradex.feature;

import android.text.TextUtils;

import com.lorradex.core.AppContext;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.plugin.PluginEntry;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 插件条目注册表（单例，线程安全）。
 *
 * <p>以 {@code name_version} 为键，维护到 {@link PluginEntry} 的映射。
 */
@ClassMetadata(value = {0, 1, 793, 91})
public class PluginRegistry {
   public static PluginRegistry instance;
   public final Map<String, PluginEntry> entries = new ConcurrentHashMap<>();

   private PluginRegistry() {}

   private static String key(String function, int ruleVersion) {
      return function + "_" + ruleVersion;
   }

   /** 批量注册某个插件函数下的所有条目。 */
   public void register(String function, List<PluginEntry> list) {
      if (TextUtils.isEmpty(function) || list == null || list.isEmpty()) {
         return;
      }
      for (PluginEntry e : list) {
         if (e != null && !TextUtils.isEmpty(e.getName())) {
            // The key comes from each entry's own name and version; the function argument is only
            // checked for emptiness, and a later entry with the same key replaces the earlier one.
            this.entries.put(key(e.getName(), e.getVersion()), e);
         }
      }
   }

   // Creates the single instance on first use, rechecking inside the class lock so only one caller
   // constructs it.
   public static PluginRegistry getInstance() {
      PluginRegistry i = instance;
      if (i == null) {
         synchronized (PluginRegistry.class) {
            i = instance;
            if (i == null) {
               i = new PluginRegistry();
               instance = i;
            }
         }
      }
      return i;
   }

   /**
    * 取已注册的条目；注册表为空时先请求加载插件。
    */
   public PluginEntry get(String function, int ruleVersion) {
      if (TextUtils.isEmpty(function)) {
         return null;
      }
      if (this.entries == null || this.entries.size() == 0) {
         // The flag passed to loadPlugins is true only for the function c_s_s_plugin_up; the
         // lookup runs right after the call and gives null if the key is still absent.
         AppContext.getInstance().loadPlugins("c_s_s_plugin_up".equals(function));
      }
      return this.entries.get(key(function, ruleVersion));
   }
}
