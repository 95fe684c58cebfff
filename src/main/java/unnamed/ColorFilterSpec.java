/*
 * Holds an Android ColorFilter in a final field set once at construction.
 */
package unnamed;

import android.graphics.ColorFilter;

public class ColorFilterSpec {
    public final ColorFilter nativeFilter;

    public ColorFilterSpec(ColorFilter nativeFilter) {
        this.nativeFilter = nativeFilter;
    }
}
