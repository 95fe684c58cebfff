package unnamed;

/**
 * Listener interface that declares no callbacks.
 */
public interface TrackListener {
}
