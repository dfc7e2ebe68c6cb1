/*
 * Function reference to FlowCollector2.emit; the untyped invoke casts its three arguments and the
 * typed one forwards value and continuation to emit, returning its result.
 */
package unnamed;

public final class EmitAdapter extends FunctionReference implements ComposeFunction {

    public static final EmitAdapter INSTANCE = new EmitAdapter();

    public EmitAdapter() {
        // Arity 3 counts the receiver collector plus emit's two parameters.
        super(3, FlowCollector2.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object flowCollector, Object object, Object continuation) {
        return invoke((FlowCollector2) flowCollector, object, (Continuation) continuation);
    }

    public final Object invoke(FlowCollector2 flowCollector, Object object, Continuation<? super Unit> continuation) {
        return flowCollector.emit(object, continuation);
    }
}
