package unnamed;

// The state of a continuation that completed with a throwable.
public class ExceptionalResult {
    public final Throwable cause;

    public ExceptionalResult(Throwable cause, boolean handled) {
        this.cause = cause;
    }
}
