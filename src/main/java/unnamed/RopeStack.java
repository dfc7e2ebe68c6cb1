package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * A stack of ByteStrings used to build a balanced {@link RopeByteString}. Balanced pieces are pushed and merged
 * with the pieces below them while those are shorter than the minimum length for the merged depth.
 */
public final class RopeStack
{
    public final ArrayDeque<ByteString> stack;

    /**
     * Push a byte string onto the logical stack.
     */
    public void append(ByteString data) {
        // If data is balanced, push it directly to the stack, otherwise fall
        // back to the recursive version.
        if (data.isBalanced()) {
            // First see if we can just add the data as a leaf to the current stack,
            // if not start folding from the top of the stack.
            int dataDepth = minLengthIndex(data.size());
            // potentialMergeDepth is the minimum length one depth above the data's depth. If the
            // top piece is at least that long, data can go straight on top and the pieces on the
            // stack stay in size order.
            int potentialMergeDepth = RopeByteString.minLength(dataDepth + 1);
            ArrayDeque<ByteString> stack = this.stack;
            if (stack.isEmpty() || stack.peek().size() >= potentialMergeDepth) {
                stack.push(data);
            } else {
                int fingerDepth = RopeByteString.minLength(dataDepth);
                ByteString finger = stack.pop();
                // Pieces shorter than the data's own minimum length are first folded into one left
                // piece, so data is joined only once.
                while (!stack.isEmpty() && stack.peek().size() < fingerDepth) {
                    finger = new RopeByteString(stack.pop(), finger, null);
                }
                // the merged pieces form the left side, the new data the right side
                finger = new RopeByteString(finger, data, null);
                // Keep merging downward while the piece below is shorter than the minimum length
                // one depth above the merged piece; stop at the first piece that is long enough.
                while (!stack.isEmpty()) {
                    dataDepth = minLengthIndex(finger.size());
                    dataDepth++;
                    potentialMergeDepth = RopeByteString.minLength(dataDepth);
                    if (stack.peek().size() >= potentialMergeDepth) {
                        break;
                    }
                    finger = new RopeByteString(stack.pop(), finger, null);
                }
                stack.push(finger);
            }
        } else if (data instanceof RopeByteString) {
            RopeByteString rope = (RopeByteString) data;
            // Unbalanced ropes are split. Appending left before right keeps the bytes in order.
            append(rope.left);
            append(rope.right);
        } else {
            Preconditions.failUnexpectedType(data.getClass(), "Has a new type of ByteString been created? Found "); 
        }
    }

    // Depth whose minimum length is the largest one not above the given length
    private static int minLengthIndex(int length) {
        // A miss returns -(insertionPoint) - 1. For example, a length between entries 3 and 4
        // gives insertion point 4 and depth 3. A length below the first entry gives -1.
        int depth = Arrays.binarySearch(RopeByteString.minLengthByDepth, length);
        if (depth < 0) {
            int insertionPoint = -(depth + 1);
            depth = insertionPoint - 1;
        }
        return depth;
    }

    public RopeStack(final int variant) {
        this.stack = new ArrayDeque<ByteString>();
    }
}
