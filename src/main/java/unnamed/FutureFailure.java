package unnamed;

// Fails a future whose completer was collected before completing it (the only kind, 2, built).
public final class FutureFailure extends Throwable {
    public FutureFailure(String message, int kind) {
        super(message);
    }
}
