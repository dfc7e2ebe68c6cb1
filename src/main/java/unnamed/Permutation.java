/*
 * Holds a permutation in forward with its inverse. withInsertion builds a larger one by placing
 * new values at random slots, and it seeds the result's Random from this one.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class Permutation {
    public final int[] forward; public final Random random; public final int[] inverse;

    public final Permutation withInsertion(int markerIndex, int itemCount) {
        int groupSize = forward.length;
        int[] descriptions = new int[itemCount];
        int[] positions = new int[itemCount];
        // Inside-out shuffle: descriptions ends as a random order of markerIndex to markerIndex +
        // itemCount - 1, and positions holds slots from 0 to groupSize.
        for (int i = 0; i < itemCount; i++) {
            positions[i] = random.nextInt(groupSize + 1);
            int j = random.nextInt(i + 1);
            descriptions[i] = descriptions[j];
            descriptions[j] = i + markerIndex;
        }
        Arrays.sort(positions);
        int[] result = new int[groupSize + itemCount];
        int a = 0, b = 0;
        // Example: forward [1, 0], markerIndex 1, itemCount 1 and slot 1 give [2, 1, 0]; the old 1
        // shifts to 2, and equal slots insert back to back.
        for (int i = 0; i < result.length; i++) {
            if (a < itemCount && b == positions[a])
                result[i] = descriptions[a++];
            else {
                result[i] = forward[b++];
                if (result[i] >= markerIndex) result[i] += itemCount;
            }
        }
        return new Permutation(result, new Random(random.nextLong()));
    }

    public Permutation() {this(new Random());}

    public Permutation(Random random) {this(new int[0], random);}

    public Permutation(int[] forward, Random random) {
        this.forward = forward; this.random = random;
        // forward must hold each of 0 to length - 1 once, or an index fails or inverse keeps gaps.
        this.inverse = new int[forward.length];
        for (int i = 0; i < forward.length; i++) inverse[forward[i]] = i;
    }
}
