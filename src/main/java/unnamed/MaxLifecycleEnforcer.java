/*
 * Keeps the lifecycles of a pager's fragments in step with its current page. Once the pager is
 * idle, enforceMaxLifecycle caps each added fragment other than the current one at STARTED and
 * raises the current one to RESUMED in one transaction, then dispatches the collected callback
 * lists. lastScheduledItemId is the state shared between calls, so repeated calls for the same
 * page do nothing. viewPager must be set, for example from findViewPager, before
 * enforceMaxLifecycle runs.
 */
package unnamed;

import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MaxLifecycleEnforcer {
    public ViewPagerHost viewPager;

    public ScrollListener pageChangeCallback;

    public RecyclerListener recyclerListener;

    public final te2 fragmentStateAdapter;
    /**
     * Starts at -1 so that the first call for item 0 still proceeds.
     */
    public long lastScheduledItemId = -1;
    public FragmentStore fragmentStore;

    public MaxLifecycleEnforcer(te2 fragmentStateAdapter) {
        this.fragmentStateAdapter = fragmentStateAdapter;
    }

    /**
     * The child's direct parent must be a ViewPagerHost; anything else goes to
     * ErrorHelper.unexpectedType with the message, and the method returns null.
     */
    public static ViewPagerHost findViewPager(ViewPagerChild recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPagerHost) {
            return (ViewPagerHost) parent;
        }
        ErrorHelper.unexpectedType(parent, "Expected ViewPager2 instance. Got: ");
        return null;
    }

    public final void enforceMaxLifecycle() {
        te2 fragmentStateAdapter = this.fragmentStateAdapter;
        FragmentTransactionManager fragmentTransactionManager = fragmentStateAdapter.j;
        int itemCount = fragmentStateAdapter.m;
        // Nothing happens while fragmentStateAdapter.e.K() is true, while the pager is not idle
        // (scroll state 0), or when there are no fragments or no items.
        if (fragmentStateAdapter.e.K() || this.viewPager.getScrollState() != 0 || fragmentStateAdapter.f.isEmpty() || itemCount == 0) {
            return;
        }
        int currentItem = this.viewPager.getCurrentItem();
        if (currentItem >= itemCount) {
            return;
        }
        long itemId = currentItem;
        if (itemId != this.lastScheduledItemId) {
            FragmentStateSparseArray fragmentStateSparseArray = fragmentStateAdapter.f;
            // If the current page has no fragment yet, or fragment.l() is false,
            // lastScheduledItemId is not updated, so a later call retries the same page.
            m32 fragment = (m32) fragmentStateSparseArray.get(itemId);
            if (fragment == null) {
                return;
            }
            if (fragment.l()) {
                // Set before the loop so the loop treats the current item as the one to resume and
                // the rest as STARTED.
                this.lastScheduledItemId = itemId;
                g42 fragmentManager = fragmentStateAdapter.e;
                fragmentManager.getClass();
                zy fragmentTransaction = new zy(fragmentManager);
                m32 fragment1 = null;
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < fragmentStateSparseArray.size(); i++) {
                    long key = fragmentStateSparseArray.keyAt(i);
                    m32 fragment2 = (m32) fragmentStateSparseArray.valueAt(i);
                    if (fragment2.l()) {
                        if (key != this.lastScheduledItemId) {
                            LifecycleState state = LifecycleState.STARTED;
                            fragmentTransaction.g(fragment2, state);
                            FragmentTransactionManager fragmentTransactionManager2 = fragmentTransactionManager;
                            ArrayList arrayList2 = new ArrayList();
                            Iterator it = fragmentTransactionManager2.callbacks.iterator();
                            if (it.hasNext()) {
                                it.next().getClass();
                                ErrorHelper.throwClassCastException();
                                return;
                            }
                            arrayList.add(arrayList2);
                        } else {
                            fragment1 = fragment2;
                        }
                        // fragment2.B is written only when it differs from whether this key is the
                        // current item.
                        boolean isPrimary = key == this.lastScheduledItemId;
                        boolean wasPrimary = fragment2.B;
                        if (wasPrimary != isPrimary) {
                            fragment2.B = isPrimary;
                        }
                    }
                }
                if (fragment1 != null) {
                    LifecycleState state2 = LifecycleState.RESUMED;
                    fragmentTransaction.g(fragment1, state2);
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it2 = fragmentTransactionManager.callbacks.iterator();
                    if (it2.hasNext()) {
                        it2.next().getClass();
                        ErrorHelper.throwClassCastException();
                        return;
                    }
                    arrayList.add(arrayList3);
                }
                // An empty transaction commits nothing and dispatches no callbacks.
                if (fragmentTransaction.a.isEmpty()) {
                    return;
                }
                if (fragmentTransaction.g) {
                    StringFormatErrors.illegalState("This transaction is already being added to the back stack");
                    return;
                }
                fragmentTransaction.p.y(fragmentTransaction, false);
                // Reversing dispatches the lists in the opposite order to collection, so the
                // RESUMED fragment's list, added last, goes first.
                Collections.reverse(arrayList);
                Iterator it3 = arrayList.iterator();
                while (it3.hasNext()) {
                    FragmentTransactionManager.dispatch((List) it3.next());
                }
            }
        }
    }
}
