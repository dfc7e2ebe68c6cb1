/*
 * Adjusts window insets for a view group in one of two modes chosen by kind. Kind 0 treats the
 * group as an InsetsHost: applied insets go to its dispatchInsets, and during inset animation
 * progress both halves of the inset pair shrink by the gaps between its layout root node and the
 * root bounds. Any other kind treats the group as a ScrollLayout and, unless scrolling is
 * disabled, shrinks insets by the gaps between the layout and its first child on each side.
 * Wherever gaps are measured, zero on all four sides returns the input unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class WindowInsetsListener extends WindowInsetsListenerBase {

    public final int kind;
    public final ViewGroup viewGroup;

    public WindowInsetsListener(ViewGroup viewGroup, int i) {
        super(1);
        this.kind = i;
        this.viewGroup = viewGroup;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(InsetsCompat insetsCompat, List list) {
        switch (kind) {
            case 0: {
                return ((InsetsHost) viewGroup).dispatchInsets(insetsCompat);
            }
            default: {
                ScrollLayout scrollLayout = (ScrollLayout) viewGroup;
                if (!scrollLayout.isScrollDisabled) {
                    View childAt = scrollLayout.getChildAt(0);
                    // Each gap has a floor of 0, so a child reaching past an edge never adds inset
                    // there; e.g. a child spanning 12 to 290 in a 300-wide layout gives a left gap
                    // of 12 and a right gap of 10. The layout must have at least one child.
                    int max = Math.max(0, childAt.getLeft());
                    int max2 = Math.max(0, childAt.getTop());
                    int max3 = Math.max(0, scrollLayout.getWidth() - childAt.getRight());
                    int max4 = Math.max(0, scrollLayout.getHeight() - childAt.getBottom());
                    if (max != 0 || max2 != 0 || max3 != 0 || max4 != 0) {
                        // Only a non-zero gap produces new insets; otherwise the same object is
                        // returned.
                        insetsCompat = insetsCompat.impl.inset(max, max2, max3, max4);
                    }
                }
                return insetsCompat;
            }
        }
    }

    @Override
    public final InsetsPair onProgress(ProgressInsets progressInsets, InsetsPair insetsPair) {
        switch (kind) {
            case 0: {
                // The outer coordinator of the host's layout chain is the node whose position is
                // measured against the root.
                LayoutCoordinator rootNode = (LayoutCoordinator) ((InsetsHost) viewGroup).layoutRoot.chain.outerCoordinator;
                // When the tail node is not attached, the pair is returned as it came in.
                if (rootNode.tailNode.isAttached) {
                    // The node's origin is mapped to root coordinates and rounded; the high 32
                    // bits hold x and the low 32 bits hold y, each with a floor of 0, giving the
                    // left and top gaps.
                    long rounded = CallbackBase.roundOffset(rootNode.toRoot(0L));
                    int left2 = (int) (rounded >> 32);
                    int left = 0;
                    if (left2 < 0) {
                        left2 = 0;
                    }
                    int top3 = (int) (rounded & 4294967295L);
                    if (top3 < 0) {
                        top3 = left;
                    }
                    // The root bounds size is packed the same way, width in the high half and
                    // height in the low half.
                    long l1 = RangeUtils.findRoot(rootNode).boundsSize();
                    int right2 = (int) (4294967295L & l1);
                    // size packs integer width high and height low; each half is widened to a
                    // float and packed as an offset, so the node's bottom-right corner can be
                    // mapped to the root.
                    long size = rootNode.size;
                    // Bottom-right corner of this node in root coordinates
                    long cornerInRoot = CallbackBase.roundOffset(rootNode.toRoot(
                            (long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                                    | Float.floatToRawIntBits((int) (size & 4294967295L)) & 4294967295L));
                    // Right and bottom gaps are the root width and height minus the corner's x and
                    // y, each with a floor of 0; e.g. a root 1080 wide with the corner at x 1040
                    // leaves a right gap of 40.
                    int right = (int) (l1 >> 32) - (int) (cornerInRoot >> 32);
                    if (right < 0) {
                        right = left;
                    }
                    int bottom2 = right2 - (int) (cornerInRoot & 4294967295L);
                    int bottom = bottom2;
                    if (bottom2 < 0) {
                        bottom = left;
                    }
                    // Both halves of the pair are shrunk by the same four gaps.
                    if (left2 != 0 || top3 != 0 || right != 0 || bottom != 0) {
                        InsetValues top4 = InsetsUtils.inset((InsetValues) insetsPair.first, left2, top3, right, bottom);
                        insetsPair = new InsetsPair(top4, 11,
                                InsetsUtils.inset((InsetValues) insetsPair.second, left2, top3, right, bottom));
                    }
                }

                return insetsPair;
            }
            default: {
                ScrollLayout scrollLayout = (ScrollLayout) viewGroup;
                if (!scrollLayout.isScrollDisabled) {
                    View childAt = scrollLayout.getChildAt(0);
                    int max = Math.max(0, childAt.getLeft());
                    int max2 = Math.max(0, childAt.getTop());
                    int max3 = Math.max(0, scrollLayout.getWidth() - childAt.getRight());
                    int max4 = Math.max(0, scrollLayout.getHeight() - childAt.getBottom());
                    if (max != 0 || max2 != 0 || max3 != 0 || max4 != 0) {
                        // Same gap rules as onApplyWindowInsets, applied to both halves of the
                        // pair through InsetValues.
                        InsetValues c = InsetValues.of(max, max2, max3, max4);
                        insetsPair = new InsetsPair(
                                InsetsCompat.insetBy((InsetValues) insetsPair.first, c.left, c.top, c.right, c.bottom),
                                11,
                                InsetsCompat.insetBy((InsetValues) insetsPair.second, c.left, c.top, c.right, c.bottom));
                    }
                }
                return insetsPair;
            }
        }
    }
}
