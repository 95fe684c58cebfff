package unnamed;

/** The audio renderer's side that its sink's events reach (the decoding engine is not rebuilt). */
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
