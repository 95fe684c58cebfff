package unnamed;

public interface AudioEventListener {
    // The events an AudioEventDispatcher delivers from an audio renderer's sink.
    default void onPositionAdvancing(long playoutStartMs) {}

    default void onUnderrun(int bufferSize, long bufferSizeMs, long sinceLastFeedMs) {}

    default void onSkipSilenceEnabledChanged(boolean enabled) {}

    default void onAudioSinkError(Exception error) {}

    default void onAudioTrackInitialized(TrackConfig config) {}

    default void onAudioTrackReleased(TrackConfig config) {}

    default void onAudioSessionIdChanged(int sessionId) {}
}
