/*
 * Runs one of several zero-argument actions, chosen by kind, from a target, an index and an
 * argument stored at construction. Kind 0 hands one list element to a click callback. Kind 1
 * forwards to a static Http2Connection method. Kind 2 may launch a next-page coroutine. Any other
 * kind runs a find on a CharSequence.
 */
package unnamed;

import java.util.List;

import okhttp3.internal.http2.Http2Connection;

public final class IndexedThunkTask implements Callback0 {
    
    public final int kind;

    public final Object target;
    
    public final int index;
    
    public final Object argument;
    
    /**
     * This constructor and the next set the same four fields and differ only in whether index or
     * argument comes second, so either order builds an identical task.
     */
    public IndexedThunkTask(Object target, int index, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.argument = argument;
    }

    public IndexedThunkTask(Object target, Object argument, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ClickCallback callback = (ClickCallback) this.target;
                List items = (List) this.argument;
                int index = this.index;
                // Passes the element at index in the argument list to the callback. An index
                // outside the list fails in List.get.
                callback.invoke(items.get(index));
                return Unit.INSTANCE;
            case 1:
                return Http2Connection.a(
                        (Http2Connection) this.target,
                        this.index,
                        (List) this.argument);
            case 2:
                // The coroutine launches only when index - 1 is greater than the paging source's
                // item count. For example, with 10 items, index 12 gives 11 and launches, while
                // index 11 gives 10 and returns without launching.
                int previousIndex = this.index - 1;
                Coordinator coordinator = (Coordinator) this.target;
                CoroutineScope scope = (CoroutineScope) this.argument;
                if (previousIndex > ((PagingSource) coordinator.pagingState.source).getItemCount()) {
                    Coroutines.launch(
                            scope, null, null,
                            new ScrollToNextPageCoroutine(coordinator, null), 3);
                }
                return Unit.INSTANCE;
        }
        // Every kind other than 0, 1 and 2 ends here, treating target as a Finder and argument as
        // the text to search from index.
        return ((Finder) this.target).find((CharSequence) this.argument, this.index);
    }
}
