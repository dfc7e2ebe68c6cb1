/*
 * Continuation for AccRefresher.refreshAcc that stores the resume result, sets label's sign bit
 * and re-enters refreshAcc with itself.
 */
package unnamed;

public final class RefreshAccContinuation extends ContinuationImpl2 {
    final AccRefresher accRefresher;
    int label;
    Object result;


    public RefreshAccContinuation(AccRefresher accRefresher, et0<? super RefreshAccContinuation> completion) {
        super(completion);
        this.accRefresher = accRefresher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.accRefresher.refreshAcc(this);
    }

}
