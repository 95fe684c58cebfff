/*
 * Each of the twelve methods has an empty default body, so an implementer overrides only the
 * events it needs and the others are dropped silently.
 */
package unnamed;

/** Events an audio sink reports. */
public interface SinkListener {
    default void markStreamEnded() {}

    default void onPositionDiscontinuity(long playoutStartMs) {}

    default void notifyBufferUnderrun(int bufferSize, long bufferSizeMs, long sinceLastFeedMs) {}

    default void setMuted(boolean muted) {}

    default void onWakeup() {}

    default void onSleepRequested() {}

    default void onAudioSinkError(Exception error) {}

    default void finishPlayback() {}

    default void notifyFormat(TrackConfig config) {}

    default void notifyDecoderInitialized(TrackConfig config) {}

    default void setEndOfStream() {}

    default void onAudioSessionId(int audioSessionId) {}
}
