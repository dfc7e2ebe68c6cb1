/*
 * Merges the second e56 into the first. Each f56 in source.a passes its a, b and c, together with
 * combiner, to target.a. target itself is returned, so the first argument changes in place and
 * source is only read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.BinaryOperator;

public final class ReductionCombiner implements BinaryOperator {
    public final BinaryOperator combiner;

    public ReductionCombiner(BinaryOperator binaryOperator) {
        this.combiner = binaryOperator;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        e56 target = (e56) obj;
        e56 source = (e56) obj2;
        target.getClass();
        ArrayList arrayList = source.a;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            f56 entry = (f56) arrayList.get(i);
            target.a(entry.a, entry.b, entry.c, this.combiner);
        }
        return target;
    }
}
