/*
 * Runs one queued load start. Each SourceEventListener in the dispatcher's list gets the Pair's
 * window index and PeriodId, the load's info and data, and its retry count. Other listeners are
 * skipped.
 */
package unnamed;

import android.util.Pair;

/** Hands a started load to the source list's listeners. */
public final class LoadStartTask implements Runnable {
    public final MediaSourceEventDispatcher dispatcher;
    public final Pair pair;
    public final LoadInfo loadInfo;
    public final LoadData loadData;
    public final int retryCount;

    public LoadStartTask(MediaSourceEventDispatcher dispatcher, Pair pair, LoadInfo loadInfo, LoadData loadData, int retryCount) {
        this.dispatcher = dispatcher;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        for (Object listener : dispatcher.eventDispatcher.listeners) {
            if (listener instanceof SourceEventListener) {
                SourceEventListener l = (SourceEventListener) listener;
                // The Pair is cast inside the loop, so its types are checked only when a
                // SourceEventListener is found.
                l.onLoadStarted((Integer) pair.first, (PeriodId) pair.second, loadInfo, loadData, retryCount);
            }
        }
    }
}
