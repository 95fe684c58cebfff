/*
 * Exceptional result recording that a cancellable continuation was cancelled, carrying either the
 * given cause or a new CancellationException that names the continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledContinuation extends ExceptionalResult {
    /**
     * Atomic updater over the volatile resumed field, so the flag can be changed with
     * compare-and-set without locking.
     */
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER=AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed$volatile");
    private volatile int _resumed$volatile = 0;

    public CancelledContinuation(CancellableContinuation cancellableContinuation, Throwable cause, boolean handled) {
        super(cause == null ? new CancellationException("Continuation " + cancellableContinuation + " was cancelled normally") : cause, handled);
    }
}
