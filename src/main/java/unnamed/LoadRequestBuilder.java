/*
 * Mutable holder of the playback position that a LoadRequest is built from.
 */
package unnamed;

public final class LoadRequestBuilder {
    public long positionUs;
}
