/*
 * Listener for audio sink events whose methods all have empty default bodies, so an implementation
 * overrides only the events it needs and every other event is silently ignored.
 */
package unnamed;

public interface AudioEventListener {
    // The events an AudioEventDispatcher delivers from an audio renderer's sink.
    default void onPositionDiscontinuity(long playoutStartMs) {}

    default void onUnderrun(int bufferSize, long bufferSizeMs, long sinceLastFeedMs) {}

    default void onMutedChanged(boolean muted) {}

    default void onAudioSinkError(Exception error) {}

    default void onFormat(TrackConfig config) {}

    default void onDecoderInitialized(TrackConfig config) {}

    default void onAudioSessionIdChanged(int sessionId) {}
}
