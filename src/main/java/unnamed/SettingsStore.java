/*
 * Runs each query or update against the StoreDatabase through ComposeKt.execute, passing an object
 * that carries the arguments. Reads pass the flags (true, false) and writes pass (false, true).
 * Every argument checked with getClass throws NullPointerException when null, before execute runs.
 */
package unnamed;

public final class SettingsStore {
    public final StoreDatabase database;
    public final SlotCache cache;

    public SettingsStore(StoreDatabase database) {
        this.database = database;
        cache = new SlotCache(6);
    }

    public final SettingEntry findEntry(String key) {
        key.getClass();
        // The int in QueryLambda selects the query: 24 when looking up an entry by key, 23 in
        // findGroup.
        return (SettingEntry) ComposeKt.execute(database, true, false, new QueryLambda(key, 24));
    }

    public final SettingGroup findGroup(String group) {
        group.getClass();
        return (SettingGroup) ComposeKt.execute(database, true, false, new QueryLambda(group, 23));
    }

    /**
     * The first argument to TimestampUpdate selects the statement: 1 here, 0 in deleteByTime.
     */
    public final void updateTimestamp(long timestamp, String group) {
        group.getClass();
        ((Number) ComposeKt.execute(database, false, true, new TimestampUpdate(1, timestamp, group))).intValue();
    }

    public final void updateCount(int count, String group) {
        group.getClass();
        ComposeKt.execute(database, false, true, new StoreUpdate(group, count, 1));
    }

    public final void deleteByTime(long timestamp, String group) {
        group.getClass();
        ComposeKt.execute(database, false, true, new TimestampUpdate(0, timestamp, group));
    }

    /**
     * The update's result is cast to Number and its int value discarded, so a non-Number result
     * throws ClassCastException.
     */
    public final void updateEntry(SettingEntry entry, String key) {
        entry.getClass();
        key.getClass();
        ((Number) ComposeKt.execute(database, false, true, new EntryUpdate(entry, 10, key))).intValue();
    }

    public final void deleteById(int id, String key) {
        key.getClass();
        ComposeKt.execute(database, false, true, new StoreUpdate(id, key));
    }
}
