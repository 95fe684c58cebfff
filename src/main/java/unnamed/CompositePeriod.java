/*
 * Holds a callback and the stream wrappers that make up one period, with a count of wrappers still
 * to prepare.
 */
package unnamed;

/** A period made of several stream wrappers; prepared once every wrapper is. */
public final class CompositePeriod {
    public final StreamWrapper[] streamWrappers;
    public final Callback callback;
    public int pendingPrepareCount;
    public TrackGroupList trackGroups;

    public CompositePeriod(Callback callback, StreamWrapper... streamWrappers) {
        this.callback = callback;
        this.streamWrappers = streamWrappers;
        // The count starts at the number of wrappers; an empty wrapper list starts it at zero.
        this.pendingPrepareCount = streamWrappers.length;
    }

    public interface Callback {
        void onPrepared(CompositePeriod period);

        void onContinueLoading(CompositePeriod period);
    }
}
