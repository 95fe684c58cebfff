package unnamed;

import android.graphics.ColorFilter;

// The colour filter handed to painters; the same thing as ColorFilterSpec.
public final class ColorFilterWrapper extends ColorFilterSpec {
    public ColorFilterWrapper(ColorFilter nativeFilter) {
        super(nativeFilter);
    }
}
