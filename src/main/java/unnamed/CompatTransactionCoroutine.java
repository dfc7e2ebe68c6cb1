/*
 * Two-argument function reference that forwards a block and a continuation to
 * ComposeSupport.compatTransactionCoroutineExecute, casting the bound receiver to
 * TransactionDatabase.
 */
package unnamed;

public final class CompatTransactionCoroutine extends FunctionReference implements Function2 {
    public CompatTransactionCoroutine(Object receiver) {
        // The signature string describes a static target whose first parameter is the bound
        // receiver, which leaves the block and the continuation as the two invoke arguments.
        super(2, receiver, ComposeSupport.class, "compatTransactionCoroutineExecute", "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1);
    }

    public final Object invoke(ClickCallback block, Continuation<Object> continuation) {
        return ComposeSupport.compatTransactionCoroutineExecute((TransactionDatabase) this.receiver, block, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((ClickCallback) obj, (Continuation) obj2);
    }
}
