/*
 * Holds its bitmap only weakly, so the bitmap can be collected, while the extras stay strongly
 * held.
 */
package unnamed;

import android.graphics.Bitmap;
import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakEntry {
    public final WeakReference<Bitmap> bitmapRef;
    public final Map extras;

    public WeakEntry(Bitmap bitmap, Map extras) {
        this.bitmapRef = new WeakReference<>(bitmap);
        this.extras = extras;
    }
}
