/*
 * Function reference bound to a database object. It runs
 * ComposeSupport.compatTransactionCoroutineExecute with a block and a continuation. The Object
 * overload casts its two arguments and delegates to the typed overload.
 */
package unnamed;

public final class TransactionCoroutineRef extends FunctionReference implements Function2 {
    public TransactionCoroutineRef(Object obj) {
        // The name and JVM signature strings identify the referenced function to the Kotlin
        // reference machinery.
        super(2, obj, ComposeSupport.class, "compatTransactionCoroutineExecute", "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1);
    }

    public final Object invoke(Function1 p0, Continuation p1) {
        return ComposeSupport.compatTransactionCoroutineExecute((BaseDatabase) this.receiver, p0, p1);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Function1) obj, (Continuation) obj2);
    }
}
