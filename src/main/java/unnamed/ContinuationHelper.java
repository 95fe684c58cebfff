/*
 * Wraps the delegate in a new CancellableContinuationImpl on every call and never reuses one.
 */
package unnamed;

public final class ContinuationHelper {
    private ContinuationHelper() {
    }

    public static CancellableContinuationImpl getOrCreateCancellable(Continuation delegate) {
        return new CancellableContinuationImpl(delegate);
    }
}
