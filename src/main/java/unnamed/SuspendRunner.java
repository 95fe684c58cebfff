/*
 * Resumes a suspended call by storing the result, flagging the label and handing itself back to
 * CoroutineHost.runSuspending.
 */
package unnamed;

public final class SuspendRunner extends ContinuationBase {
    public Object result;
    public int label;
    public final CoroutineHost owner;

    public SuspendRunner(CoroutineHost owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption
        label |= 0x80000000;
        return CoroutineHost.runSuspending(owner, this);
    }
}
