/*
 * Tests two positions against two bounds under a mask of four 3-bit groups at bits 0, 4, 8 and 12.
 * A zero group skips its comparison, and the result is true only if every enabled group allows the
 * relation found.
 */
package unnamed;

public final class FlagMatcher {

    public int bound2;

    public int pos1;

    public int pos2;

    public int bound1;

    public int mask;

    // Each 3-bit group of the mask lists the allowed comparison results: 1 = greater, 2 = equal, 4 = less.
    public final boolean matchesFlags() {
        int rel2;
        if ((this.mask & 7) != 0) {
            // Example: mask 0x2 with pos1 equal to bound1 gives 2 & 2, so it passes; pos1 above
            // bound1 gives 1 & 2 = 0, so it fails.
            rel2 = this.pos1 > this.bound1 ? 1 : (this.pos1 == this.bound1 ? 2 : 4);
            if ((rel2 & this.mask) == 0) {
                return false;
            }
        }

        if ((this.mask & 0x70) != 0) {
            rel2 = this.pos1 > this.bound2 ? 1 : (this.pos1 == this.bound2 ? 2 : 4);
            if ((rel2 << 4 & this.mask) == 0) {
                return false;
            }
        }

        if ((this.mask & 0x700) != 0) {
            rel2 = this.pos2 > this.bound1 ? 1 : (this.pos2 == this.bound1 ? 2 : 4);
            if ((rel2 << 8 & this.mask) == 0) {
                return false;
            }
        }

        if ((this.mask & 0x7000) != 0) {
            rel2 = this.pos2 > this.bound2 ? 1 : (this.pos2 == this.bound2 ? 2 : 4);
            if ((rel2 << 12 & this.mask) == 0) {
                return false;
            }
        }

        return true;
    }
}
