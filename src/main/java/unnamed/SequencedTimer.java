/*
 * Orders timed tasks: tasks without flag 4 sort first, then by earlier deadline, then by lower
 * sequence.
 */
package unnamed;

public final class SequencedTimer extends TimedTask implements Comparable {

    public long sequence;

    public SequencedTimer(int i) {
        super(i);
    }

    @Override
    public final int compareTo(Object obj) {
        SequencedTimer other = (SequencedTimer) obj;
        if (hasFlag(4) != other.hasFlag(4)) {
            return hasFlag(4) ? 1 : -1;
        }

        // Deadlines 10 and 20 give -1; equal deadlines fall back to sequence, and the result is 0
        // only when both match.
        long diff = deadline - other.deadline;
        if (diff == 0) {
            diff = sequence - other.sequence;
            if (diff == 0) return 0;
        }

        return diff > 0 ? 1 : -1;
    }
}
