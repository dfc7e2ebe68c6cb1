/*
 * Registry of download state keyed by a long id. Models, event configs and controllers are held
 * only in memory, while the DownloadRecord entries in nativeModels are also written through
 * DownloadEventStore. preload merges the stored records into nativeModels once, on ThreadPool,
 * guarded by the loaded flag. The find methods scan nativeModels linearly and return the first hit
 * in ConcurrentHashMap iteration order, which is unspecified, so when several records match, any
 * one of them may be returned.
 */
package com.lorradex.addownload;

import android.text.TextUtils;

import com.lorradex.ad.AdDownloadModel;
import com.lorradex.api.DefaultDownloadController;
import com.lorradex.api.DefaultDownloadEventConfig;
import com.lorradex.api.DownloadController;
import com.lorradex.api.DownloadEventConfig;
import com.lorradex.api.DownloadModel;
import com.lorradex.download.DownloadInfo;
import com.lorradex.helper.Utils;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.model.DownloadRecord;
import com.lorradex.thread.ThreadPool;
import com.lorradex.trace.TraceLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 下载模型管理器
 * <p>
 * 统一管理下载过程中所有核心对象
 * </p>
 */
@ClassMetadata(version = {0, 1, 189, 67})
public class DownloadModelManager {

    @ClassMetadata(version = {0, 1, 189, 177})
    public static class ModelManagerHolder {

        public static DownloadModelManager instance = new DownloadModelManager();

        public static DownloadModelManager get() {
            return instance;
        }
    }

    private DownloadModelManager() {
    }

    public static DownloadModelManager getInstance() {
        return ModelManagerHolder.get();
    }

    // Set once the stored records have been merged; preload reads it without the lock as a fast
    // path.
    public volatile boolean loaded = false;

    // 核心对象存储：id -> 对象
    public final ConcurrentHashMap<Long, DownloadModel> models = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, DownloadEventConfig> eventConfigs = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, DownloadController> controllers = new ConcurrentHashMap<>();

    // Records keyed by their id. addNativeModel and removeNativeModels keep DownloadEventStore in
    // step with this map, and preload merges stored records into it.
    public final ConcurrentHashMap<Long, DownloadRecord> nativeModels = new ConcurrentHashMap<>();

    // 添加下载模型
    public void addModel(DownloadModel model) {
        if (model == null) {
            return;
        }
        // A model with an existing id replaces the old one. Its deep link, if it has one, gets
        // this id and the model's package name.
        long id = model.getId();
        models.put(id, model);
        if (model.getDeepLink() != null) {
            model.getDeepLink().setId(id);
            model.getDeepLink().setPackageName(model.getPackageName());
        }
    }

    public void putEventConfig(long id, DownloadEventConfig config) {
        if (config != null) {
            eventConfigs.put(id, config);
        }
    }

    public void putController(long id, DownloadController controller) {
        if (controller != null) {
            controllers.put(id, controller);
        }
    }

    // Writes through to storage asynchronously. A record with the same id replaces the earlier one
    // both in memory and in the file.
    public synchronized void addNativeModel(DownloadRecord model) {
        if (model == null) {
            return;
        }
        nativeModels.put(model.getId(), model);
        DownloadEventStore.getInstance().save(model);
    }

    // 根据id获取下载模型
    public DownloadModel getModel(long id) {
        return models.get(id);
    }

    public DownloadEventConfig getEventConfig(long id) {
        return eventConfigs.get(id);
    }

    public DownloadController getController(long id) {
        return controllers.get(id);
    }

    // Only AdDownloadModel instances with exactly the same URL get the new package name; other
    // model types are left as they are.
    public void updatePackageName(String url, String packageName) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(packageName)) return;
        for (DownloadModel model : models.values()) {
            if (model instanceof AdDownloadModel && TextUtils.equals(model.getDownloadUrl(), url)) {
                ((AdDownloadModel) model).setPackageName(packageName);
            }
        }
    }

    // Never returns null. A missing config or controller is replaced by a new default that is not
    // stored back, while the model stays null if none is registered.
    public DownloadBundle getDownloadBundle(long id) {
        DownloadBundle bundle = new DownloadBundle();
        bundle.id = id;
        bundle.model = getModel(id);
        bundle.eventConfig = getEventConfig(id);
        if (bundle.eventConfig == null) {
            bundle.eventConfig = new DefaultDownloadEventConfig();
        }
        bundle.controller = getController(id);
        if (bundle.controller == null) {
            bundle.controller = new DefaultDownloadController();
        }
        return bundle;
    }

    // 根据id移除下载模型、事件配置和控制器
    public void removeById(long id) {
        models.remove(id);
        eventConfigs.remove(id);
        controllers.remove(id);
    }

    public ConcurrentHashMap<Long, DownloadRecord> getNativeModels() {
        return nativeModels;
    }

    public DownloadRecord getNativeModel(long id) {
        return nativeModels.get(id);
    }

    // Repeated calls read storage only once, because loaded is checked again under the class lock.
    // putAll overwrites in-memory records that have the same id as a stored one.
    public void preload() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (loaded) return;
                synchronized (DownloadModelManager.class) {
                    if (loaded) return;
                    nativeModels.putAll(DownloadEventStore.getInstance().getAllEvents());
                    loaded = true;
                }
            }
        }, true);
    }

    // removeIds must be non-null and contain no null elements. The keys are built with
    // String.valueOf so they match the ones saveAll wrote.
    public synchronized void removeNativeModels(List<Long> removeIds) {
        List<String> keys = new ArrayList<>();
        for (Long id : removeIds) {
            keys.add(String.valueOf(id.longValue()));
            nativeModels.remove(id);
        }
        DownloadEventStore.getInstance().removeAll(keys);
    }

    // Compares the record's int download id, not the map key.
    public DownloadRecord findByDownloadId(int downloadId) {
        for (DownloadRecord record : nativeModels.values()) {
            if (record != null && record.getDownloadId() == downloadId) {
                return record;
            }
        }
        return null;
    }

    public DownloadRecord findByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        for (DownloadRecord record : nativeModels.values()) {
            if (record != null && url.equals(record.getUrl())) {
                return record;
            }
        }
        return null;
    }

    // Besides collecting the records with this URL, sets packageName on each of them in memory
    // only; nothing is written to storage. Returns an empty map when either argument is empty.
    public Map<Long, DownloadRecord> findAllByUrl(String url, String packageName) {
        Map<Long, DownloadRecord> map = new HashMap<>();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(packageName)) {
            return map;
        }
        for (DownloadRecord record : nativeModels.values()) {
            if (record != null && TextUtils.equals(record.getUrl(), url)) {
                record.setPackageName(packageName);
                map.put(record.getId(), record);
            }
        }
        return map;
    }


    // Tries three keys in turn: the download id, then a model id read from the "extra" field of
    // the info's extra JSON, then the URL.
    public DownloadRecord findByInfo(DownloadInfo info) {
        if (info == null) return null;
        for (DownloadRecord record : nativeModels.values()) {
            if (record != null && record.getDownloadId() == info.getId()) {
                return record;
            }
        }
        if (!TextUtils.isEmpty(info.getExtra())) {
            try {
                // Malformed extra JSON is caught below and falls through to the URL match.
                JSONObject jo = new JSONObject(info.getExtra());
                long modelId = Utils.optLong(jo, "extra");
                if (modelId != 0) {
                    for (DownloadRecord record : nativeModels.values()) {
                        if (record != null && record.getId() == modelId) {
                            return record;
                        }
                    }
                    // Reached only when the extra JSON names a model id that no record has; the
                    // lookup then falls through to the URL.
                    TraceLogger.getInstance().record("getNativeModelByInfo");
                }
            } catch (Exception ignored) {
            }
        }
        for (DownloadRecord record : nativeModels.values()) {
            // TextUtils.equals treats two nulls as equal, so a null info URL matches a record
            // whose URL is also null.
            if (record != null && TextUtils.equals(record.getUrl(), info.getUrl())) {
                return record;
            }
        }
        return null;
    }

    public DownloadRecord findByPackageName(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        for (DownloadRecord record : nativeModels.values()) {
            if (record != null && packageName.equals(record.getPackageName())) {
                return record;
            }
        }
        return null;
    }
}
