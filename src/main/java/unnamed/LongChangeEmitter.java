/*
 * Compares each emitted number with the last value held in $lastValueRef and reports the direction
 * of a change to $onLongValueChanged as a Boolean. Every branch converts obj with
 * Number.longValue. It calls back only when the stored value is non-negative and differs from the
 * new one, and then stores the new value. Branch 5 reports longValue < previous. Every other
 * classId, default included, reports longValue > previous.
 */
package unnamed;

public final class LongChangeEmitter implements vu1 {
    public final int classId;
    /**
     * The element is read and overwritten on every emit. Emitters built with the same holder
     * therefore compare against each other's last value.
     */
    public final j25 $lastValueRef;
    public final x52 $onLongValueChanged;

    public LongChangeEmitter(j25 lastValueRef, x52 onLongValueChanged, int i) {
        this.classId = i;
        this.$lastValueRef = lastValueRef;
        this.$onLongValueChanged = onLongValueChanged;
    }

    @Override
    public final Object emit(Object obj, et0 continuation) {
        int i = this.classId;
        sk6 unit = sk6.a;
        j25 longRef = this.$lastValueRef;
        x52 function1 = this.$onLongValueChanged;
        switch (i) {
            case 0:
                long longValue = ((Number) obj).longValue();
                long j = longRef.element;
                // Trace: stored -1, emit 5 gives no call and stores 5. Emit 8 then calls with
                // true, emit 8 again gives no call, and emit 3 calls with false.
                if (j >= 0 && longValue != j) {
                    function1.invoke(Boolean.valueOf(longValue > j));
                }
                // Storing happens whether or not the callback ran. After a negative value is
                // stored, the next emit therefore gives no report.
                longRef.element = longValue;
                return unit;
            case 1:
                long longValue2 = ((Number) obj).longValue();
                long j2 = longRef.element;
                if (j2 >= 0 && longValue2 != j2) {
                    function1.invoke(Boolean.valueOf(longValue2 > j2));
                }
                longRef.element = longValue2;
                return unit;
            case 2:
                long longValue3 = ((Number) obj).longValue();
                long j3 = longRef.element;
                if (j3 >= 0 && longValue3 != j3) {
                    function1.invoke(Boolean.valueOf(longValue3 > j3));
                }
                longRef.element = longValue3;
                return unit;
            case 3:
                long longValue4 = ((Number) obj).longValue();
                long j4 = longRef.element;
                if (j4 >= 0 && longValue4 != j4) {
                    function1.invoke(Boolean.valueOf(longValue4 > j4));
                }
                longRef.element = longValue4;
                return unit;
            case 4:
                long longValue5 = ((Number) obj).longValue();
                long j5 = longRef.element;
                if (j5 >= 0 && longValue5 != j5) {
                    function1.invoke(Boolean.valueOf(longValue5 > j5));
                }
                longRef.element = longValue5;
                return unit;
            case 5:
                long longValue6 = ((Number) obj).longValue();
                long j6 = longRef.element;
                if (j6 >= 0 && longValue6 != j6) {
                    // Inverted test: previous 8, new 3 gives true here, where the other branches
                    // give false.
                    function1.invoke(Boolean.valueOf(longValue6 < j6));
                }
                longRef.element = longValue6;
                return unit;
            case 6:
                long longValue7 = ((Number) obj).longValue();
                long j7 = longRef.element;
                if (j7 >= 0 && longValue7 != j7) {
                    function1.invoke(Boolean.valueOf(longValue7 > j7));
                }
                longRef.element = longValue7;
                return unit;
            case 7:
                long longValue8 = ((Number) obj).longValue();
                long j8 = longRef.element;
                if (j8 >= 0 && longValue8 != j8) {
                    function1.invoke(Boolean.valueOf(longValue8 > j8));
                }
                longRef.element = longValue8;
                return unit;
            case 8:
                long longValue9 = ((Number) obj).longValue();
                long j9 = longRef.element;
                if (j9 >= 0 && longValue9 != j9) {
                    function1.invoke(Boolean.valueOf(longValue9 > j9));
                }
                longRef.element = longValue9;
                return unit;
            case 9:
                long longValue10 = ((Number) obj).longValue();
                long j10 = longRef.element;
                if (j10 >= 0 && longValue10 != j10) {
                    function1.invoke(Boolean.valueOf(longValue10 > j10));
                }
                longRef.element = longValue10;
                return unit;
            case 10:
                long longValue11 = ((Number) obj).longValue();
                long j11 = longRef.element;
                if (j11 >= 0 && longValue11 != j11) {
                    function1.invoke(Boolean.valueOf(longValue11 > j11));
                }
                longRef.element = longValue11;
                return unit;
            default:
                long longValue12 = ((Number) obj).longValue();
                long j12 = longRef.element;
                if (j12 >= 0 && longValue12 != j12) {
                    function1.invoke(Boolean.valueOf(longValue12 > j12));
                }
                longRef.element = longValue12;
                return unit;
        }
    }
}
