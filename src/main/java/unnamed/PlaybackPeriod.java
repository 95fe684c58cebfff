package unnamed;

/** One period of media: prepared once, then selects tracks into sample streams and loads them. */
public interface PlaybackPeriod extends LoadingSource {
    void prepare(PlaybackPeriodCallback callback, long positionUs);

    void throwPendingError();

    TrackGroupCollection getTrackGroups();

    long selectTracks(TrackSelectionItem[] selections, boolean[] mayRetainStreamFlags, SampleSource[] streams, boolean[] streamResetFlags, long positionUs);

    void discardBefore(long positionUs);

    long consumeDiscontinuity();

    long seekTo(long positionUs);

    long adjustSeekPosition(long positionUs, SeekParams seekParams);
}
