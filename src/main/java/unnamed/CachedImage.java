/*
 * Pairs a cached bitmap with the extras map that is stored alongside it.
 */
package unnamed;

import android.graphics.Bitmap;
import java.util.Map;

public final class CachedImage {
    public final Bitmap bitmap;
    public final Map extras;

    public CachedImage(Bitmap bitmap, Map extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }
}
