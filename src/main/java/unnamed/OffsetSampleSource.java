package unnamed;

/** A stream of a wrapped period as OffsetMediaPeriod hands it out, with the lambdas that give its start. */
public final class OffsetSampleSource implements SampleSource {
    public final SampleSource source;
    public final SelectorLambda startOverride;
    public final SwitchLambda start;

    public OffsetSampleSource(SampleSource source, SelectorLambda startOverride, SwitchLambda start) {
        this.source = source;
        this.startOverride = startOverride;
        this.start = start;
    }
}
