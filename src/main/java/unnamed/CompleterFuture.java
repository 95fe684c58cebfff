package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// The future a FutureCompleter completes; it holds no reference to the completer.
public final class CompleterFuture implements Future<Object> {
    public final ResolvableFutureBase delegate = new ResolvableFutureBase();

    // Hands a new completer of the future to mapper; what mapper returns tags the completer.
    public static CompleterFuture of(Mapper mapper) {
        FutureCompleter completer = new FutureCompleter();
        CompleterFuture future = new CompleterFuture();
        completer.future = future;
        completer.pendingFuture = new CancellationFuture();
        completer.value = mapper.apply(completer);
        return future;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
