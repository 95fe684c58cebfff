package unnamed;

// Fails a future whose completer was collected before completing it (kind 2).
public final class FutureFailure extends Throwable {
    public FutureFailure(String message, int kind) {
        super(message);
    }
}
