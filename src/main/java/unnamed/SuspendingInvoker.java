/*
 * Holds the continuation state for a suspending fetchKeyword call on the owning repository.
 * invokeSuspend stores the resumed result, sets the label's top bit and re-enters fetchKeyword
 * with this object. A suspend marker is returned as is, and a finished value is boxed through
 * u75.box_impl.
 */
package unnamed;

public final class SuspendingInvoker extends SuspendContinuation {
    Object savedObj4;
    final BmobKeywordRepository owner;
    Object result;
    int savedInt0;
    int savedInt1;
    Object savedObj0;
    Object savedObj1;
    Object savedObj2;
    Object savedObj3;
    int label;

    public SuspendingInvoker(BmobKeywordRepository owner, et0<? super SuspendingInvoker> completion) {
        super((et0) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Sets the top bit of label, keeping the other bits, before fetchKeyword is re-entered
        // with this continuation.
        label |= Integer.MIN_VALUE;
        Object $result0 = owner.fetchKeyword(null, this);
        if ($result0 == ev0.COROUTINE_SUSPENDED) {
            return $result0;
        }
        return u75.box_impl($result0);
    }
}
