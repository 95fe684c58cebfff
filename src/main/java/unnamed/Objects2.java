package unnamed;

/**
 * Null-tolerant equality; Checks, RuntimeChecks and ObjectChecks inherit it under their own names.
 */
public class Objects2 {
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean areEqual(Object a, Object b) {
        return equal(a, b);
    }
}
