/*
 * Single Function1 whose behaviour is chosen by kind. With kind 0 it receives a SectionBuilder and
 * adds one indexed section sized to the list, built from the items and both callbacks, then
 * returns Unit. Any other kind receives a Context and builds a ViewPagerHost whose adapter is
 * sized to the list. It registers onSetup as a page scroll callback, passes the host to onCreate
 * and returns the host.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ItemsFactory implements Function1 {

    public final List items;

    public final Function1 onCreate;

    public final Function1 onSetup;

    public final int kind;

    public ItemsFactory(final List items, final Function1 onCreate, final Function1 onSetup, final int kind) {
        this.kind = kind;
        this.items = items;
        this.onCreate = onCreate;
        this.onSetup = onSetup;
    }

    @Override
    public final Object invoke(Object receiver$0) {
        Object result;
        switch (kind) {
            case 0:
                SectionBuilder $this$fastItems = (SectionBuilder) receiver$0;
                List list = this.items;
                Function1 itemContent = this.onCreate;
                Function1 itemUpdater = this.onSetup;
                ArgsDispatcher $this$apply = new ArgsDispatcher(16);
                int itemCount = list.size();
                ItemBuilder $this$fastItem = new ItemBuilder($this$apply, 11, list);
                ListGetter get = new ListGetter(list, 8);
                SectionItemFactory factory = new SectionItemFactory(list, itemContent, itemUpdater, 0);
                $this$fastItems.addIndexedSection(itemCount, $this$fastItem, get, new StyleConfig(factory, 2039820996, true));
                return Unit.INSTANCE;
            default:
                Context it = (Context) receiver$0;
                Context context = it;
                List items = this.items;
                Function1 itemContent2 = this.onCreate;
                Function1 onPageChange = this.onSetup;
                ViewPagerHost $this$applyCommon$iv = new ViewPagerHost(context);
                ViewPagerHost $this$applyCommon$iv1 = $this$applyCommon$iv;
                $this$applyCommon$iv1.setSaveEnabled(false);
                // The cast requires the Context to be a HostActivity; any other Context throws
                // ClassCastException here.
                FragmentStateAdapter pagerAdapter = new FragmentStateAdapter((HostActivity) context, items.size());
                $this$applyCommon$iv1.setAdapter(pagerAdapter);
                $this$applyCommon$iv1.setOffscreenPageLimit(3);
                ScrollListener dispatcher = new ScrollListener(onPageChange, 2);
                ((ArrayList) $this$applyCommon$iv1.callbacks.list).add(dispatcher);
                // onCreate runs after the adapter and callback are installed, so it receives a
                // fully configured host.
                itemContent2.invoke($this$applyCommon$iv1);
                result = $this$applyCommon$iv;
                return result;
        }
    }
}
