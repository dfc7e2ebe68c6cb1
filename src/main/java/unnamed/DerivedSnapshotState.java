/*
 * Cached derived value tied to snapshots: each ResultRecord holds a computed value, the map of
 * states read while computing it, a hash of them, and the snapshot id and write count it was
 * validated at. getValue reports the read to the current snapshot's observer, then asks
 * calculateNewValue for the readable record. calculateNewValue reuses a still-valid record or
 * recomputes and stores a new one. Every recompute or dependency replay is bracketed by
 * incrementing and decrementing each CounterRef in DerivedStates.observers(). The shared
 * DerivedStates.nestingLevel holder tracks how deeply derived calculations are nested.
 */
package unnamed;

public final class DerivedSnapshotState extends StateObjectBase implements SharedState {
    public final Function0 calculation;
    public final Equivalence policy;
    public ResultRecord result;

    public DerivedSnapshotState(Function0 function0, Equivalence equivalence) {
        this.calculation = function0;
        this.policy = equivalence;
        Snapshot snapshot = Channels.currentSnapshot();
        // The first record is stamped with the id of the snapshot current at construction time.
        this.result = new ResultRecord(snapshot.getId());
    }

    @Override 
    public final StateRecord getFirstStateRecord() {
        return this.result;
    }

    /**
     * The given record becomes the head and must be a ResultRecord, or the cast throws.
     */
    @Override 
    public final void prependStateRecord(StateRecord record) {
        this.result = (ResultRecord) record;
    }

    /**
     * Returns record unchanged while isValid holds for snapshot. Otherwise it recomputes and
     * returns either record refreshed in place or a new writable record. z matters only on the
     * valid path, where it replays each stored dependency to the snapshot's read observer.
     */
    public final ResultRecord calculateNewValue(ResultRecord record, Snapshot snapshot, boolean z, Function0 function0) {
        int i = 0;
        ResultRecord current = record;
        if (record.isValid(this, snapshot)) {
            // The replay is bracketed by the observer counters, and the finally block lowers them
            // again even if a read observer throws.
            if (z) {
                MutableList listA = DerivedStates.observers();
                Object[] objArr = listA.content;
                int i2 = listA.size;
                for (int i3 = 0; i3 < i2; i3++) {
                    ((CounterRef) objArr[i3]).incrementCount();
                }
                try {
                    ColorSpec colorSpec2 = record.dependencies;
                    MultiTypeHolder multiTypeHolder = DerivedStates.nestingLevel;
                    IntRef intRef2 = (IntRef) multiTypeHolder.getCurrent();
                    IntRef intRef3 = intRef2;
                    if (intRef2 == null) {
                        intRef3 = new IntRef();
                        multiTypeHolder.putValue(intRef3);
                    }
                    // Saves the current depth; each dependency is reported with its stored depth
                    // added, e.g. base depth 2 and stored depth 1 make the observer see 3.
                    int iPosition = intRef3.value;
                    Object[] objArr2 = colorSpec2.keys;
                    int[] iArr = colorSpec2.values;
                    long[] jArr = colorSpec2.metadata;
                    // The dependency map is scanned in groups of eight slots: metadata word i4
                    // covers slots i4 * 8 to i4 * 8 + 7, one control byte per slot, and a byte
                    // below 128 marks a slot in use. An empty map whose metadata array has fewer
                    // than two words skips the scan.
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int i4 = 0;
                        while (true) {
                            long j = jArr[i4];
                            // Skips metadata groups whose slots are all empty or deleted
                            if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                                // Before the last group, i4 - length is negative and iMin is 8; at
                                // i4 == length it is 7, and the loop stops after that group.
                                int iMin = 8 - (~(i4 - length) >>> 31);
                                int i5 = 0;
                                while (true) {
                                    Snapshot snapshot2 = snapshot;
                                    if (i5 >= iMin) {
                                        break;
                                    }
                                    if ((j & 255) < 128) {
                                        int i6 = (i4 << 3) + i5;
                                        Object obj = objArr2[i6];
                                        int i7 = iArr[i6];
                                        intRef3.value = i7 + iPosition;
                                        Function1 functionE = snapshot2.getReadObserver();
                                        if (functionE != null) {
                                            functionE.invoke((StateObject) obj);
                                        }
                                    }
                                    // Moves to the next slot's control byte.
                                    j >>= 8;
                                    i5++;
                                }
                                if (iMin != 8) {
                                    break;
                                }
                            }
                            if (i4 == length) {
                                break;
                            }
                            i4++;
                        }
                    }
                    // Puts the depth back to the value saved before the replay.
                    intRef3.value = iPosition;
                } finally {
                    // Matches the increments made before the replay, one decrement per observer.
                    Object[] objArr3 = listA.content;
                    int i8 = listA.size;
                    while (i < i8) {
                        ((CounterRef) objArr3[i]).decrementCount();
                        i++;
                    }
                }
            }
            return current;
        }
        // Recompute path: colorSpec3 goes to the ReadRecorder together with the depth holder and
        // saved depth, and becomes the new record's dependency map.
        ColorSpec colorSpec3 = new ColorSpec();
        MultiTypeHolder multiTypeHolder2 = DerivedStates.nestingLevel;
        IntRef intRef4 = (IntRef) multiTypeHolder2.getCurrent();
        IntRef intRef5 = intRef4;
        if (intRef4 == null) {
            intRef5 = new IntRef();
            multiTypeHolder2.putValue(intRef5);
        }
        int iPosition2 = intRef5.value;
        MutableList listA2 = DerivedStates.observers();
        Object[] objArr4 = listA2.content;
        int i9 = listA2.size;
        for (int i10 = 0; i10 < i9; i10++) {
            ((CounterRef) objArr4[i10]).incrementCount();
        }
        Object objM;
        try {
            // Depth is one higher while the calculation runs, e.g. 0 becomes 1, and is restored
            // once runWithSnapshot returns; the observer counters are lowered in finally either
            // way.
            intRef5.value = iPosition2 + 1;
            objM = TimeoutRunner.runWithSnapshot(new ReadRecorder(this, intRef5, colorSpec3, iPosition2), function0);
            intRef5.value = iPosition2;
        } finally {
            Object[] objArr5 = listA2.content;
            int i11 = listA2.size;
            for (int i12 = 0; i12 < i11; i12++) {
                ((CounterRef) objArr5[i12]).decrementCount();
            }
        }
        // Under Channels.LOCK: if an old value exists and the policy finds the new one equivalent,
        // record is kept and only its dependencies and hash are refreshed. An UNSET old value, a
        // null policy or a non-equivalent value creates a new record instead.
        Object obj2 = Channels.LOCK;
        synchronized (obj2) {
            Snapshot snapshotH = Channels.currentSnapshot();
            Object value = record.value;
            Equivalence equivalence;
            if (value != ResultRecord.UNSET && (equivalence = this.policy) != null && equivalence.equivalent(objM, value)) {
                record.dependencies = colorSpec3;
                record.resultHash = record.readableHash(this, snapshotH);
            } else {
                ResultRecord first = this.result;
                StateRecord writable;
                // Java monitors are reentrant, so taking LOCK again while already holding it does
                // not block.
                synchronized (obj2) {
                    // The new record copies the head, is stamped with the current snapshot id, and
                    // then receives the new dependencies, hash and value.
                    writable = Channels.newWritableRecord(first, this);
                    writable.assign(first);
                    writable.snapshotId = snapshotH.getId();
                }
                current = (ResultRecord) writable;
                current.dependencies = colorSpec3;
                current.resultHash = current.readableHash(this, snapshotH);
                current.value = objM;
            }
        }
        // Only the outermost calculation, at depth 0, calls notifyObjectsInitialized and records
        // the snapshot id and write count that validate the record. Nested calls, or a holder with
        // no depth set, return before that.
        IntRef nesting = (IntRef) DerivedStates.nestingLevel.getCurrent();
        if (nesting == null || nesting.value != 0) {
            return current;
        }
        Channels.currentSnapshot().notifyObjectsInitialized();
        synchronized (obj2) {
            Snapshot snapshotH2 = Channels.currentSnapshot();
            current.validSnapshotId = snapshotH2.getId();
            current.validSnapshotWriteCount = snapshotH2.getWriteCount();
        }
        return current;
    }

    /**
     * Reports this state as read before computing, then returns the possibly recomputed value with
     * dependency replay enabled.
     */
    @Override 
    public final Object getValue() {
        Function1 functionE = Channels.currentSnapshot().getReadObserver();
        if (functionE != null) {
            functionE.invoke(this);
        }
        Snapshot snapshotH = Channels.currentSnapshot();
        return calculateNewValue((ResultRecord) Channels.readable(this.result, snapshotH), snapshotH, true, this.calculation).value;
    }

    /**
     * Like getValue but neither reports the read nor replays dependencies, and returns the whole
     * record rather than its value.
     */
    public final ResultRecord currentValue() {
        Snapshot snapshotH = Channels.currentSnapshot();
        return calculateNewValue((ResultRecord) Channels.readable(this.result, snapshotH), snapshotH, false, this.calculation);
    }

    /**
     * Shows the cached value only when the current record is valid for the current snapshot; it
     * never starts a calculation.
     */
    public final String toString() {
        ResultRecord first = (ResultRecord) Channels.current(this.result);
        ResultRecord second = (ResultRecord) Channels.current(this.result);
        String str = "<Not calculated>";
        if (second.isValid(this, Channels.currentSnapshot())) {
            str = String.valueOf(second.value);
        }
        return "DerivedState(value=" + str + ")@" + hashCode();
    }
}
