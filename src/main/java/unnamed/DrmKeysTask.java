/*
 * Unpacks a window index and period id from the pair and calls keys loaded or keys restored on
 * each DRM listener in the dispatcher's list.
 */
package unnamed;

import android.util.Pair;

/** Hands loaded (kind 0) or restored (kind 1) DRM keys to the source list's listeners. */
public final class DrmKeysTask implements Runnable {
    public final MediaSourceEventDispatcher dispatcher;
    public final Pair pair;
    public final int kind;

    public DrmKeysTask(MediaSourceEventDispatcher dispatcher, Pair pair, int kind) {
        this.dispatcher = dispatcher;
        this.pair = pair;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The casts throw unless first is an Integer and second a PeriodId; a null first throws on
        // unboxing.
        int windowIndex = (Integer) pair.first;
        PeriodId periodId = (PeriodId) pair.second;
        for (Object listener : dispatcher.eventDispatcher.listeners) {
            // Listeners of other types share the list and are passed over.
            if (listener instanceof DrmEventListener) {
                DrmEventListener l = (DrmEventListener) listener;
                // Any kind other than 0 counts as restored.
                if (kind == 0) {
                    l.onDrmKeysLoaded(windowIndex, periodId);
                } else {
                    l.onDrmKeysRestored(windowIndex, periodId);
                }
            }
        }
    }
}
