/*
 * Continuation object for OrganizationBmobQuery.fetchOrganization: invokeSuspend saves the
 * incoming value, marks label and calls the query again, passing itself with null arguments.
 */
package unnamed;

public final class SuspendStateB extends SuspendContinuation {
    Object savedRef0, savedRef1, savedRef2, savedRef3, savedRef4, savedRef5;
    int savedInt0, savedInt1;

    Object result;

    int label;

    final OrganizationBmobQuery outer;

    public SuspendStateB(OrganizationBmobQuery owner, Continuation<? super SuspendStateB> continuation) {
        super((Continuation) continuation);

        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit of label flags the resumption, e.g. label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;

        Object result = this.outer.fetchOrganization(null, null, this);
        // The suspension marker goes back to the caller as is; other results are boxed as a
        // Result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;

        return Result.box_impl(result);
    }
}
