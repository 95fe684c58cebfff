package unnamed;

/** A media item the player plays. */
public final class MediaEntry {
    public final String uri;
    public final boolean live;

    public MediaEntry(String uri, boolean live) {
        this.uri = uri;
        this.live = live;
    }
}
