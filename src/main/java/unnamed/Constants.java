package unnamed;

public final class Constants {
    // Stack traces of rethrown channel errors are kept as thrown (no recovery).
    public static final int RECOVER_STACK_TRACES = 0;

    private Constants() {
    }
}
