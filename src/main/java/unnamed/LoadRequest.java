package unnamed;

import android.content.Context;
import java.util.List;

/** A request to continue loading, made at a playback position. */
public class LoadRequest {
    public final long positionUs;
    // As an image request: its context, memory cache policy, bitmap and size options.
    public Context context;
    public CachePolicy memoryPolicy = CachePolicy.ENABLED;
    public boolean hardwareAllowed = true;
    public List transformations = List.of();
    public ImageParameters parameters = new ImageParameters();
    public SizePolicy precision = SizePolicy.EXACT;

    public LoadRequest(LoadRequestBuilder builder) {
        this.positionUs = builder.positionUs;
    }

    public LoadRequestBuilder buildUpon() {
        LoadRequestBuilder builder = new LoadRequestBuilder();
        builder.positionUs = this.positionUs;
        return builder;
    }
}
