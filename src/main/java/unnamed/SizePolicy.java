package unnamed;

/** Whether a loaded image must match the requested size exactly. */
public enum SizePolicy {
    EXACT, INEXACT;

    public static boolean allowsInexact(LoadRequest request) {
        return request.precision == INEXACT;
    }
}
