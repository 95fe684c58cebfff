/*
 * Pulls one channel element through a hand-written suspend state machine; the SuspendRunner keeps
 * the label, so a resumed call continues after awaitHasNext.
 */
package unnamed;

// Receives a channel's elements from suspending code.
public final class CoroutineHost {
    public final ChannelIteratorImpl iterator;

    public CoroutineHost(BufferedChannel channel) {
        this.iterator = new ChannelIteratorImpl(channel);
    }

    // The channel's next element, suspending while it has none; null once it is closed.
    public static Object runSuspending(CoroutineHost owner, ContinuationBase continuation) {
        SuspendRunner runner;
        // The sign bit marks a runner that is being resumed; clearing it reuses that runner's
        // saved state.
        if (continuation instanceof SuspendRunner && (((SuspendRunner) continuation).label & Integer.MIN_VALUE) != 0) {
            runner = (SuspendRunner) continuation;
            runner.label -= Integer.MIN_VALUE;
        } else {
            runner = new SuspendRunner(owner, continuation);
        }
        Object result = runner.result;
        if (runner.label == 0) {
            // Set before awaiting, so a resume skips straight to the stored result.
            runner.label = 1;
            result = owner.iterator.awaitHasNext(runner);
            if (result == Continuation.SUSPENDED) {
                return result;
            }
        }
        // Only TRUE takes an element; any other outcome yields null.
        return Boolean.TRUE.equals(ResultFailure.valueOf(result)) ? owner.iterator.takeNext() : null;
    }
}
