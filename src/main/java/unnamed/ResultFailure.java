package unnamed;

// A failed result, passed in place of a value when resuming a continuation.
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    // The value of a result; a failure throws its exception.
    public static Object valueOf(Object result) {
        if (result instanceof ResultFailure) {
            throw ResultFailure.<RuntimeException>sneakyThrow(((ResultFailure) result).exception);
        }
        return result;
    }

    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
