package unnamed;

/** Selects the tracks each renderer plays; attachPolicy gives it the player to notify and the bandwidth estimate. */
public abstract class TrackSelectorBase {
    public PlayerInternal listener;
    public BandwidthEstimator bandwidthMeter;

    public void attachPolicy(PlayerInternal player, BandwidthEstimator bandwidthEstimator) {
        this.listener = player;
        this.bandwidthMeter = bandwidthEstimator;
    }

    public abstract TrackSelectionParams getRouter();

    public abstract DelegateSelector getPolicyCache();

    public abstract void restoreState(Object info);

    public abstract void reset();

    public abstract SelectionResult resolveRules(RendererSupport[] renderers, TrackGroupList trackGroups, MediaPeriodKey periodKey, MediaTimeline timeline);

    public abstract void bindListener(AudioConfig audioConfig);

    public abstract void addCallback(SelectionParameters parameters);
}
