/*
 * Completes a delegate future either with a value or with an exception, then drops its references.
 * The first successful completion clears value, future and pendingFuture. If the completer is
 * garbage collected while its future is still unfinished, finalize fails that future with a
 * message carrying value as a tag. It also completes pendingFuture with null when neither set
 * method was ever called.
 */
package unnamed;

public final class FutureCompleter {
    public Object value;
    public CompleterFuture future;
    public CancellationFuture pendingFuture;
    public boolean completed;

    public final void set(Object value) {
        // completed becomes true even when the future is null or the delegate refuses the value.
        // In that case the references stay in place.
        this.completed = true;
        CompleterFuture future = this.future;
        if (future != null && future.delegate.set(value)) {
            this.value = null;
            this.future = null;
            this.pendingFuture = null;
        }
    }

    public final void setException(Throwable throwable) {
        this.completed = true;
        CompleterFuture future = this.future;
        if (future != null && future.delegate.setException(throwable)) {
            this.value = null;
            this.future = null;
            this.pendingFuture = null;
        }
    }

    @Override
    public final void finalize() {
        CompleterFuture future = this.future;
        if (future != null) {
            ResolvableFutureBase delegate = future.delegate;
            boolean isDone = delegate.isDone();
            // A future that is already done is left alone, so a value set earlier is never
            // overwritten.
            if (!isDone) {
                StringBuilder message = new StringBuilder("The completer object was garbage collected - this future would otherwise never complete. The tag was: ");

                Object value = this.value;
                message.append(value);
                delegate.setException(new FutureFailure(message.toString(), 2));
            }
        }
        boolean b = this.completed;
        // This runs only if neither set nor setException was called.
        if (!b) {
            ResolvableFutureBase pending = this.pendingFuture;
            if (pending != null) {
                pending.set(null);
            }
        }
    }
}
