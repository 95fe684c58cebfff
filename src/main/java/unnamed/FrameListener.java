package unnamed;

/** The calls a frame sink takes; TaggedDelegate passes them on to a FrameSinkHost's sink on its executor. */
public interface FrameListener {
    void dispatchEvent(FrameEvent event);

    void postStart();

    void onSizeChanged(int width, int height);

    void seekTo(long timestamp, boolean flush);

    void setVolume(float volume);

    void clearPending();
}
