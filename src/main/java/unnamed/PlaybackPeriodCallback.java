/*
 * Told when a PlaybackPeriod finishes preparing and when a source asks to load.
 */
package unnamed;

public interface PlaybackPeriodCallback {
    void onPeriodPrepared(PlaybackPeriod period);

    void onLoadRequested(LoadingSource source);
}
