/*
 * Reads an Android Configuration's layout direction as an int. The private constructor keeps the
 * class from being instantiated.
 */
package unnamed;

import android.content.res.Configuration;

public final class LayoutDirections {
    private LayoutDirections() {
    }

    // View.LAYOUT_DIRECTION_LTR (0) or View.LAYOUT_DIRECTION_RTL (1)
    public static int of(Configuration configuration) {
        return configuration.getLayoutDirection();
    }
}
