package unnamed;

/** Something that loads ahead of playback; positions are in microseconds, Long.MIN_VALUE once loading has ended. */
public interface LoadingSource {
    boolean isLoading();

    long getBufferedPosition();

    long getNextLoadPosition();

    boolean continueLoading(LoadRequest request);

    void reevaluateBuffer(long positionUs);
}
