package unnamed;

/** The state of an audio renderer that its sink's events reach; it holds no decoder. */
public final class CodecAudioRenderer {
    public final AudioEventDispatcher eventDispatcher;
    public WakeupHandle wakeupHandle;
    public SessionController sessionController;
    public boolean positionAdvanced;
    public boolean endOfStreamFlag;
    public boolean streamEndedFlag;
    public boolean playbackFinished;

    public CodecAudioRenderer(AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public void onPlaybackFinished() {
        playbackFinished = true;
    }
}
