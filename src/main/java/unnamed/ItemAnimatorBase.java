/*
 * The base for item animators over a recycler view. It holds per-kind durations and a callback,
 * and declares the animation hooks that subclasses implement. It also provides two helpers that
 * hand holders back to the recycler. removeViewIfHidden removes a holder's view only if the view
 * is still hidden in the child helper. It guards against reentry through removeStatus and recycles
 * the holder when the view is removed.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Objects;

abstract public class ItemAnimatorBase {
    public ArrayList pendingItems;
    public long mAddDuration;
    public long mRemoveDuration;
    public long mMoveDuration;
    public long mChangeDuration;
    public RecyclerCallback listener;

    public static void recycleIfHidden(ItemHolder holder) {
        int flags = holder.flags;
        // Ignored holders and holders with flag bit 4 are left alone. Any other holder goes back
        // to its owning recycler view, if it has one.
        if (holder.isIgnored() || (flags & 4) != 0) {
            return;
        }
        ItemRecyclerView recyclerView = holder.ownerRecyclerView;
        if (recyclerView != null) {
            recyclerView.recycleHolder(holder);
        }
    }

    public final void removeViewIfHidden(ItemHolder holder) {
        RecyclerCallback callback = this.listener;
        if (callback != null) {
            ItemRecyclerView recyclerView = callback.recyclerView;
            boolean removed = true;
            // The holder is made recyclable again. shadowedHolder is dropped only when no
            // shadowingHolder is set, and shadowingHolder is always cleared.
            holder.setIsRecyclable(true);
            FrameLayout itemView = holder.itemView;
            if (holder.shadowedHolder != null && holder.shadowingHolder == null) {
                holder.shadowedHolder = null;
            }
            holder.shadowingHolder = null;
            // Holders with flag bit 16 skip removal entirely.
            if ((holder.flags & 16) == 0) {
                Recycler recycler = recyclerView.recycler;
                // Layout is blocked while the child list changes; endLayoutBlock below receives
                // !removed.
                recyclerView.beginLayoutBlock();
                ChildHelper childHelper = recyclerView.childHelper;
                BitBucket bucket = (BitBucket) childHelper.bucket;
                RecyclerCallback childCallback = (RecyclerCallback) childHelper.callback;
                int status = childHelper.removeStatus;
                // removeStatus 1 means a removeView call is in progress, and 2 means this method
                // is already running. Only 0 allows the hidden-view check.
                if (status != 1) {
                    if (status == 2) {
                        StateChecks.fail("Cannot call removeViewIfHidden within removeViewIfHidden");
                        return;
                    }
                    // falls through to "not removed" unless the view was unhidden and detached
                    tryRemove: {
                        try {
                            childHelper.removeStatus = 2;
                            // A view that is not a child is only unhidden and still counts as
                            // removed. A child whose hidden bit is set is unhidden and removed at
                            // its index. Any other child leaves the block with removed set to
                            // false.
                            int indexOfChild = childCallback.recyclerView.indexOfChild(itemView);
                            if (indexOfChild == -1) {
                                childHelper.unhideView(itemView);
                                break tryRemove;
                            }
                            if (bucket.isSet(indexOfChild)) {
                                bucket.clearBit(indexOfChild);
                                childHelper.unhideView(itemView);
                                childCallback.removeViewAt(indexOfChild);
                                break tryRemove;
                            }
                        } finally {
                            // removeStatus is reset even if a callback throws, so later calls are
                            // not rejected as reentrant.
                            childHelper.removeStatus = 0;
                        }
                        removed = false;
                    }
                } else {
                    // During removeView of this same view, nothing is removed here; a different
                    // view is an error.
                    if ((View) childHelper.removingView != itemView) {
                        StateChecks.fail("Cannot call removeViewIfHidden within removeView(At) for a different view");
                        return;
                    }
                    removed = false;
                }
                // The holder of a removed view is taken out of scrap and then recycled.
                if (removed) {
                    ItemHolder removedHolder = ItemRecyclerView.getChildHolder(itemView);
                    recycler.unscrap(removedHolder);
                    recycler.recycle(removedHolder);
                    if (ItemRecyclerView.DEBUG) {
                        Objects.toString(itemView);
                        recyclerView.toString();
                    }
                }
                recyclerView.endLayoutBlock(!removed);
                // When nothing was removed but the holder is detached, its view is removed through
                // removeDetachedView.
                if (!removed && holder.isDetached()) {
                    recyclerView.removeDetachedView(itemView, false);
                    return;
                }
            }
        }
    }

    public abstract boolean animateChange(ItemHolder oldHolder, ItemHolder newHolder, ItemInfo preInfo, ItemInfo postInfo);

    public abstract void endAnimation(ItemHolder holder);

    public abstract void endAnimations();

    public abstract boolean isRunning();

}
