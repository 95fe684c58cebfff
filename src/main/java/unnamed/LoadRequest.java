package unnamed;

/** A request to continue loading, made at a playback position. */
public class LoadRequest {
    public final long positionUs;

    public LoadRequest(LoadRequestBuilder builder) {
        this.positionUs = builder.positionUs;
    }

    public LoadRequestBuilder buildUpon() {
        LoadRequestBuilder builder = new LoadRequestBuilder();
        builder.positionUs = this.positionUs;
        return builder;
    }
}
