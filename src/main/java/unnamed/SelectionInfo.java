package unnamed;

/** The delegate's result with the override applied to it. */
public final class SelectionInfo {
    public final SelectionResult result;
    public final TrackOverride override;

    public SelectionInfo(SelectionResult result, TrackOverride override) {
        this.result = result;
        this.override = override;
    }
}
