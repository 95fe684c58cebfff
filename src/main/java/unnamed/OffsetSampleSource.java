package unnamed;

/** A stream of a wrapped period as OffsetMediaPeriod hands it out. */
public final class OffsetSampleSource implements SampleSource {
    public final SampleSource source;

    public OffsetSampleSource(SampleSource source, SelectorLambda startOverride, SwitchLambda start) {
        this.source = source;
    }
}
