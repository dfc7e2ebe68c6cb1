/*
 * Stores DownloadRecord objects in a private SharedPreferences file, one entry per record, keyed
 * by the record id as a decimal string with the record's JSON as the value. Saves and removals are
 * queued on ThreadPool and committed with apply, so they finish asynchronously. getAllEvents reads
 * the whole file back synchronously into a new map on each call.
 */
package com.lorradex.addownload;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorradex.core.AppContext;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.model.DownloadRecord;
import com.lorradex.prefs.Session;
import com.lorradex.thread.ThreadPool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@ClassMetadata(version = {0, 1, 189, 257})
public class DownloadEventStore {

    private static final String PREF_NAME = "sp_ad_download_event";

    // The holder's static field is created when the holder class is first loaded, which the first
    // getInstance call triggers.
    @ClassMetadata(version = {0, 1, 189, 725})
    public static class EventStoreHolder {

        public static DownloadEventStore instance = new DownloadEventStore();

        public static DownloadEventStore get() {
            return instance;
        }
    }

    private DownloadEventStore() {
    }

    public static DownloadEventStore getInstance() {
        return EventStoreHolder.get();
    }

    private SharedPreferences getPrefs() {
        return Session.getSharedPreferences(AppContext.getContext(), PREF_NAME, Context.MODE_PRIVATE);
    }

    // Entries with a non-numeric key, unparsable JSON, an id of zero or less, or a null result
    // from fromJson are skipped silently.
    public ConcurrentHashMap<Long, DownloadRecord> getAllEvents() {
        ConcurrentHashMap<Long, DownloadRecord> map = new ConcurrentHashMap<>();
        Map<String, ?> all = getPrefs().getAll();
        if (all != null) {
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                if (entry.getValue() == null) continue;
                try {
                    long id = Long.valueOf(entry.getKey());
                    DownloadRecord record = DownloadRecord.fromJson(new JSONObject(String.valueOf(entry.getValue())));
                    if (id > 0 && record != null) {
                        map.put(id, record);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return map;
    }

    public void save(final DownloadRecord record) {
        List<DownloadRecord> list = new ArrayList<>();
        list.add(record);
        saveAll(list);
    }

    // The lock covers only the scheduling. The collection is read later on the pool thread, so
    // changes the caller makes to it afterwards affect what gets written.
    public synchronized void saveAll(final Collection<DownloadRecord> records) {
        if (records == null || records.isEmpty()) return;
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SharedPreferences prefs = getPrefs();
                SharedPreferences.Editor editor = prefs.edit();
                for (DownloadRecord record : records) {
                    // Null records and records with id 0 are not written; getAllEvents would drop
                    // a zero id anyway.
                    if (record == null || record.getId() == 0) continue;
                    editor.putString(String.valueOf(record.getId()), record.toJson().toString());
                }
                editor.apply();
            }
        }, true);

    }

    // Keys must be the decimal id strings that saveAll writes; removing a key that is not present
    // changes nothing.
    public void removeAll(final List<String> keys) {
        if (keys == null || keys.isEmpty()) return;
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SharedPreferences prefs = getPrefs();
                SharedPreferences.Editor editor = prefs.edit();
                for (String key : keys) {
                    editor.remove(key);
                }
                editor.apply();
            }
        }, true);

    }
}
