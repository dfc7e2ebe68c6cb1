/*
 * Turns each event into a ValueResult, a PresentResult holding source.current() when
 * source.matches(event) and EmptyResult.INSTANCE otherwise, and hands it to the sink, which is
 * cast to ValueSinkImpl and null-checked first.
 */
package unnamed;

public final class StateEmitter {

    public final ValueSource2 source;
    public final DispatchItem sink;

    public StateEmitter(ValueSource2 source, DispatchItem sink) {
        this.source = source;
        this.sink = sink;
    }

    public final void emit(Object event) {
        ValueSource2 source = this.source;
        ValueResult result = source.matches(event) ? new PresentResult(source.current()) : EmptyResult.INSTANCE;
        ValueSinkImpl sink = (ValueSinkImpl) this.sink;
        sink.getClass();
        sink.accept(result);
    }
}
