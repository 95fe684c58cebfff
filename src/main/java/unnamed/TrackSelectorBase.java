package unnamed;

/** Selects the tracks each renderer plays; init gives it the player to notify and the bandwidth estimate. */
public abstract class TrackSelectorBase {
    public PlayerInternal player;
    public BandwidthEstimator bandwidthMeter;

    public void init(PlayerInternal player, BandwidthEstimator bandwidthEstimator) {
        this.player = player;
        this.bandwidthMeter = bandwidthEstimator;
    }

    public abstract TrackSelectionParams getParameters();

    public abstract DelegateSelector getDelegate();

    public abstract void onSelectionActivated(Object info);

    public abstract void reset();

    public abstract SelectionResult selectTracks(RendererSupport[] renderers, TrackGroupList trackGroups, MediaPeriodKey periodKey, MediaTimeline timeline);

    public abstract void setAudioAttributes(AudioConfig audioConfig);

    public abstract void setParameters(SelectionParameters parameters);
}
