package unnamed;

public final class ContinuationUtils {
    private ContinuationUtils() {
    }

    // With no dispatchers, a continuation resumes on the resuming thread: it is its own intercepted form.
    public static Continuation intercepted(Continuation continuation) {
        return continuation;
    }
}
