/*
 * Holds the result of a successful image load in public final fields, each set once by the
 * constructor and read directly by callers.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** A successful image load. */
public final class LoadSuccess {
    public final Drawable drawable;
    public final LoadRequest request;
    public final DataOrigin origin;
    public final CacheKey memoryCacheKey;
    /**
     * The disk key is a plain String, while the memory key uses the CacheKey type.
     */
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean placeholderCached;

    public LoadSuccess(Drawable drawable, LoadRequest request, DataOrigin origin, CacheKey memoryCacheKey, String diskCacheKey, boolean isSampled, boolean placeholderCached) {
        this.drawable = drawable;
        this.request = request;
        this.origin = origin;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.placeholderCached = placeholderCached;
    }
}
