/*
 * A single Comparator whose kind picks one of many unrelated orderings. Several kinds sort in
 * descending order by swapping the arguments. Some compare lists by their first or best element,
 * and kinds 6 and 10 chain several keys. Kind 6 builds kind 9 and kind 10 instances of this class
 * to pick each list's best element and to break ties.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SwitchComparator implements Comparator {
    public final int kind;

    public SwitchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ScoredCandidate candidate = (ScoredCandidate) obj;
                // Kinds 0, 2 and 3 pass obj2 first, which gives descending order by score,
                // priority or rank.
                return Comparisons.compare(((ScoredCandidate) obj2).score, candidate.score);
            case 1:
                Integer num = (Integer) obj;
                // Sorts by set-bit count, most first: 7 (three bits) comes before 8 (one bit).
                return Integer.bitCount((Integer) obj2) - Integer.bitCount(num.intValue());
            case 2:
                PriorityEntry priorityEntry = (PriorityEntry) obj;
                return Integer.compare(((PriorityEntry) obj2).priority, priorityEntry.priority);
            case 3:
                RankedEntry rankedEntry = (RankedEntry) obj;
                return Integer.compare(((RankedEntry) obj2).rank, rankedEntry.rank);
            case 4:
                int intValue = (Integer) obj;
                int intValue2 = (Integer) obj2;
                // -1 sorts ahead of every other value, and the rest ascend, so [3, -1, 2] becomes
                // [-1, 2, 3].
                if (intValue == -1) {
                    return intValue2 == -1 ? 0 : -1;
                } else if (intValue2 == -1) {
                    return 1;
                } else {
                    return intValue - intValue2;
                }
            case 5:
                // Lists are ordered by the order field of their first element, so an empty list
                // throws from get(0).
                return Integer.compare(((OrderedTrack) ((List) obj).get(0)).order, ((OrderedTrack) ((List) obj2).get(0)).order);
            case 6:
                List list = (List) obj;
                List list2 = (List) obj2;
                // Each list's best score is picked under kind 9. The comparison then goes by the
                // eligibility of the two bests, then by list size, then by each list's best under
                // kind 10.
                TrackScore best = (TrackScore) Collections.max(list, new SwitchComparator(9));
                TrackScore best2 = (TrackScore) Collections.max(list2, new SwitchComparator(9));
                int eligibility = TrackScore.compareEligibility(best, best2);
                return ActiveCompareChain.classify(eligibility).compareInts(list.size(), list2.size()).compareBy(new SwitchComparator(10), Collections.max(list, new SwitchComparator(10)), Collections.max(list2, new SwitchComparator(10))).result();
            case 7:
                // Compares the natural maximum of each list using the track's own compareWith.
                return ((ComparableTrack) Collections.max((List) obj)).compareWith((ComparableTrack) Collections.max((List) obj2));
            case 8:
                return ((RankedTrack) ((List) obj).get(0)).compareWith((RankedTrack) ((List) obj2).get(0));
            case 9:
                return TrackScore.compareEligibility((TrackScore) obj, (TrackScore) obj2);
            case 10:
                TrackScore score = (TrackScore) obj;
                TrackScore score2 = (TrackScore) obj2;
                // If the first score is within both limits and capabilities, the value order runs
                // forward; otherwise it runs reversed. That one direction is used for both
                // secondaryValue and the final primaryValue key.
                ReversibleOrder order = score.withinLimits ? score.withinCapabilities ? TrackOrderings.VALUE_ORDER : TrackOrderings.VALUE_ORDER.reverse() : TrackOrderings.VALUE_ORDER.reverse();
                // Key order: reversed primaryValue only if the first score's settings prefer it,
                // then preferredFlag with false first, then secondaryValue. Next comes
                // tertiaryValue, only when the first score has an extra score and has it enabled,
                // then matchFlag, then primaryValue in the chosen direction.
                CompareChain chain = (score.settings.preferPrimaryFirst ? CompareChain.ACTIVE.compareBy(TrackOrderings.VALUE_ORDER.reverse(), Integer.valueOf(score.primaryValue), Integer.valueOf(score2.primaryValue)) : CompareChain.ACTIVE).compareFalseFirst(score.preferredFlag, score2.preferredFlag).compareBy(order, Integer.valueOf(score.secondaryValue), Integer.valueOf(score2.secondaryValue));
                if (score.hasExtraScore && score.extraScoreEnabled) {
                    chain = chain.compareInts(score.tertiaryValue, score2.tertiaryValue);
                }
                return chain.compareFalseFirst(score.matchFlag, score2.matchFlag).compareBy(order, Integer.valueOf(score.primaryValue), Integer.valueOf(score2.primaryValue)).result();
            case 11:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Arrays of equal length compare byte by byte as signed values. Otherwise the
                // shorter array comes first whatever it holds, so {9} sorts before {0, 0}.
                if (bArr.length == bArr2.length) {
                    for (int i = 0; i < bArr.length; i++) {
                        byte b = bArr[i];
                        byte b2 = bArr2[i];
                        if (b != b2) {
                            return b - b2;
                        }
                    }
                    return 0;
                }
                return bArr.length - bArr2.length;
            case 12:
                return Comparisons.compare(((SortableItem) obj).sortKey, ((SortableItem) obj2).sortKey);
            case 13:
                IntSpan span = (TextSpan) obj;
                IntSpan span2 = (TextSpan) obj2;
                // Orders spans by length, end minus start, shortest first.
                return span.end - span.start - (span2.end - span2.start);
            case 14:
                PlacedNode node = (PlacedNode) obj;
                PlacedNode node2 = (PlacedNode) obj2;
                float f = node.layoutState.placeable.zIndex;
                float f2 = node2.layoutState.placeable.zIndex;
                // Lower zIndex comes first, and an equal zIndex falls back to placement order.
                return f == f2 ? Comparisons.compare(node.placeOrder(), node2.placeOrder()) : Float.compare(f, f2);
            case 15:
                return Comparisons.compare(((IndexedItem) obj).getIndex(), ((IndexedItem) obj2).getIndex());
            case 16:
                TimedEvent event = (TimedEvent) obj;
                TimedEvent event2 = (TimedEvent) obj2;
                long j = event.timestamp;
                long j2 = event2.timestamp;
                // Orders by ascending timestamp, and ties go to the event's own tie-break.
                if (j - j2 != 0) {
                    return j < j2 ? -1 : 1;
                }
                return event.compareTieBreak(event2);
            case 17:
                return ((Number) ListSorting.compareFunction.invoke(obj, obj2)).intValue();
            case 18:
                WeightedEntry weightedEntry = (WeightedEntry) obj;
                WeightedEntry weightedEntry2 = (WeightedEntry) obj2;
                // Kind 18 orders weighted entries by position and kind 19 by weight, both
                // ascending.
                return weightedEntry.position - weightedEntry2.position;
            case 19:
                return Float.compare(((WeightedEntry) obj).weight, ((WeightedEntry) obj2).weight);
            case 20:
                return Integer.compare(((GroupedItem) obj).group.index, ((GroupedItem) obj2).group.index);
            // Every kind not listed, including 21 and above, orders TimedItem by time, ascending.
            default:
                return Long.compare(((TimedItem) obj).time, ((TimedItem) obj2).time);
        }
    }
}
