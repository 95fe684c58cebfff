package unnamed;

/**
 * Resumes its delegate once. A result that comes before getResult is returned from getResult; after it, the
 * result resumes the delegate. Cancelling resumes the delegate with the cause and clears the waiter's cell.
 */
public class CancellableContinuationImpl implements CancellableContinuation {
    private static final Object ACTIVE = new Symbol("Active");
    private final Continuation delegate;
    private Object state = ACTIVE;
    private boolean suspended;
    private ChannelElement segment;
    private int index;

    public CancellableContinuationImpl(Continuation delegate) {
        this.delegate = delegate;
    }

    public synchronized void invokeOnCancellation(ChannelElement segment, int index) {
        this.segment = segment;
        this.index = index;
    }

    public void resume(Object value, Function onCancellation) {
        resumeWith(value);
    }

    public void resumeWith(Object result) {
        synchronized (this) {
            // A resumption that raced with cancelling is dropped, once.
            if (state instanceof CancelledContinuation && CancelledContinuation.RESUMED_UPDATER.compareAndSet(state, 0, 1)) {
                return;
            }
            if (state != ACTIVE) {
                throw new IllegalStateException("Already resumed, but proposed with update " + result);
            }
            state = result;
            if (!suspended) {
                return;
            }
        }
        delegate.resumeWith(result);
    }

    @Override
    public boolean cancel(Throwable cause) {
        CancelledContinuation cancelled;
        boolean resume;
        synchronized (this) {
            if (state != ACTIVE) {
                return false;
            }
            state = cancelled = new CancelledContinuation(this, cause, false);
            resume = suspended;
        }
        if (segment != null) {
            segment.onCancellation(index);
        }
        if (resume) {
            delegate.resumeWith(new ResultFailure(cancelled.cause));
        }
        return true;
    }

    // Nothing is claimed for reuse: each suspension makes its own.
    public void releaseClaimedReusableContinuation() {
    }

    // SUSPENDED while no result has come, else the result (a failure when cancelled).
    public synchronized Object getResult() {
        if (state == ACTIVE) {
            suspended = true;
            return Continuation.SUSPENDED;
        }
        return state instanceof CancelledContinuation ? new ResultFailure(((CancelledContinuation) state).cause) : state;
    }
}
