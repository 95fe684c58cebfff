package unnamed;

// Completes with null when its completer is collected without having completed its future.
public final class CancellationFuture extends ResolvableFutureBase {
}
