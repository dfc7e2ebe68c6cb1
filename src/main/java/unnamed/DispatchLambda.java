/*
 * Single-argument callback that hands each click event to the receiver's onEvent; the untyped
 * invoke casts its argument to Event and returns Unit.
 */
package unnamed;

public final class DispatchLambda extends LambdaBase implements ClickCallback
{
    final EventOwner receiver;
	
	public DispatchLambda(final EventOwner receiver) {
		super(1);
		this.receiver = receiver;
	}
	
	@Override
	public Object invoke(final Object o) {
		this.invoke((Event)o);
		return Unit.INSTANCE;
	}
	
	public final void invoke(final Event event) {
		this.receiver.onEvent(event);
	}
}
