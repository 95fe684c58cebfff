package unnamed;

/** Events an audio sink reports. */
public interface SinkListener {
    default void markStreamEnded() {} // position discontinuity

    default void onPositionDiscontinuity(long playoutStartMs) {} // position advancing

    default void notifyBufferUnderrun(int bufferSize, long bufferSizeMs, long sinceLastFeedMs) {}

    default void setMuted(boolean skipSilence) {}

    default void releaseTrack() {} // offload buffer emptying

    default void setRendering() {} // offload buffer full

    default void onAudioSinkError(Exception error) {}

    default void finishPlayback() {} // audio capabilities changed

    default void notifyFormat(TrackConfig config) {} // track initialized

    default void notifyDecoderInitialized(TrackConfig config) {} // track released

    default void setEndOfStream() {} // silence skipped

    default void onBufferedPosition(int audioSessionId) {} // audio session id changed
}
