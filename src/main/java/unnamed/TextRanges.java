/*
 * Picks the spans of a SelectionResult that fall within a character range, optionally filtered by
 * a predicate on each span's style. slice returns null for an empty range or a result with no
 * spans. When the range covers the whole text and there is no predicate, it returns the original
 * list; otherwise it returns a new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class TextRanges {
    public static final SelectionResult EMPTY = new SelectionResult("");

    public static final List slice(SelectionResult range, int start, int end, Predicate predicate) {
        if (start != end) {
            List spans = range.spans;
            if (spans != null) {
                int index = 0;
                // Full-range case: start 0 and end at or past the text length keep every span's
                // offsets as they are, so only the predicate filter applies.
                if (start == 0 && end >= range.text.length()) {
                    if (predicate == null) {
                        return spans;
                    }
                    ArrayList filtered = new ArrayList<>(spans.size());
                    int size = spans.size();
                    for (; index < size; index++) {
                        Object span = spans.get(index);
                        if ((Boolean) predicate.invoke(((RangedText) span).style)) {
                            filtered.add(span);
                        }
                    }
                    return filtered;
                }
                // Keep the spans overlapping [start, end) and shift them to the slice's offsets
                ArrayList clipped = new ArrayList<>(spans.size());
                int size = spans.size();
                for (; index < size; index++) {
                    RangedText span = (RangedText) spans.get(index);
                    if (predicate != null ? ((Boolean) predicate.invoke(span.style)).booleanValue() : true) {
                        int spanStart = span.start;
                        int spanEnd = span.end;
                        if (overlaps(start, end, spanStart, spanEnd)) {
                            String tag = span.tag;
                            SpanData style = (SpanData) span.style;
                            // Both ends are clamped to the slice and shifted by start. For
                            // example, slice [5, 10) with span [3, 8) gives 5 - 5 = 0 and 8 - 5 =
                            // 3, so the new span is [0, 3).
                            int clippedStart = RangeMath.clamp(span.start, start, end) - start;
                            int clippedEnd = RangeMath.clamp(spanEnd, start, end) - start;
                            clipped.add(new RangedText(tag, clippedStart, clippedEnd, style));
                        }
                    }
                }
                return clipped;
            }
        }
        return null;
    }

    /**
     * Half-open overlap test, plus one case for empty ranges: they also overlap when either is
     * empty and both start at the same point. For example, [2, 5) and [5, 7) give false because 5
     * < 5 fails, while [4, 4) and [4, 9) give true through the second term.
     */
    public static final boolean overlaps(int rangeAStart, int rangeAEnd, int rangeBStart, int rangeBEnd) {
        return rangeAStart < rangeBEnd & rangeBStart < rangeAEnd | (rangeAStart == rangeAEnd | rangeBStart == rangeBEnd) & rangeAStart == rangeBStart;
    }
}
