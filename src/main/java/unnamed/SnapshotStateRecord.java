/*
 * State record that holds a persistent collection together with a count and a version. assign
 * copies all three from another record while holding the shared snapshot lock. create starts a new
 * record with the same collection.
 */
package unnamed;

public final class SnapshotStateRecord extends StateRecordBase {
    public int count;
    public PersistentCollection stateObject;
    public int version;

    public SnapshotStateRecord(long snapshotId, PersistentCollection stateObject) {
        super(snapshotId);
        this.stateObject = stateObject;
    }

    @Override
    public final void assign(StateRecordBase value) {
        synchronized (SnapshotLocks.lock) {
            SnapshotStateRecord snapshotStateRecord = (SnapshotStateRecord) value;
            this.stateObject = snapshotStateRecord.stateObject;
            this.count = snapshotStateRecord.count;
            this.version = snapshotStateRecord.version;
        }
    }

    @Override
    public final StateRecordBase create(long snapshotId) {
        // The new record's count and version start at 0.
        return new SnapshotStateRecord(snapshotId, this.stateObject);
    }
}
