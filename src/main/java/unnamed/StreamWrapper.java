package unnamed;

/** One stream of a composite period, with its track groups once prepared. */
public final class StreamWrapper implements Loadable {
    public TrackGroupList trackGroups;

    public void assertPrepared() {
        if (trackGroups == null) {
            throw new IllegalStateException();
        }
    }
}
