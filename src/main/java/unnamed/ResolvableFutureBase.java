package unnamed;

import java.util.concurrent.CompletableFuture;

// A future completed from outside: set and setException tell whether this call completed it.
public class ResolvableFutureBase extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
