package unnamed;

/** A selection: per renderer a configuration and a choice (null when disabled), the tracks, and info to restore it. */
public final class SelectionResult {
    public final RendererConfig[] rendererConfigurations;
    public final TrackChoice[] selections;
    public final Timeline tracks;
    public final Object info;

    public SelectionResult(RendererConfig[] rendererConfigurations, TrackChoice[] selections, Timeline tracks, Object info) {
        this.rendererConfigurations = rendererConfigurations;
        this.selections = selections;
        this.tracks = tracks;
        this.info = info;
    }
}
