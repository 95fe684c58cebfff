package unnamed;

/** The dual-subtitle overlay: whether it shows the primary line too, and its clock in microseconds. */
public final class SubtitleOverlay {
    public boolean primaryVisible;
    public boolean paused;
    public long startUs;
    public long positionUs;
    public long offsetUs;

    public void setPrimaryVisible(boolean visible) {
        primaryVisible = visible;
    }

    public void seekTo(long positionUs) {
        this.positionUs = positionUs;
        offsetUs = positionUs - startUs;
    }
}
