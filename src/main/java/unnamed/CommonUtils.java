/*
 * Static helpers: preset aspect ratios, a mutable list built from varargs, and a pointer id's text
 * form; the private constructor blocks instances.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CommonUtils {
    private CommonUtils() {
    }

    // Preset display aspect ratios a video's ratio snaps to (1:1, 4:3, 3:2, 16:10, 16:9, 1.85, 2:1, 2.39).
    public static final float[] ASPECT_RATIOS = {1f, 4f / 3f, 1.5f, 1.6f, 16f / 9f, 1.85f, 2f, 2.39f};

    /**
     * Copied into an ArrayList because Arrays.asList alone gives a fixed-size list.
     */
    public static <T> List<T> mutableListOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static String pointerIdToString(long id) {
        return "PointerId(value=" + id + ')';
    }
}
