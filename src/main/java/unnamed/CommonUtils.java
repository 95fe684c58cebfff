package unnamed;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static String pointerIdToString(long id) {
        return "PointerId(value=" + id + ')';
    }
}
