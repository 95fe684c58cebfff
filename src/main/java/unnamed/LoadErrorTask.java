/*
 * Runs one queued load error. Each SourceEventListener in the dispatcher's list gets the Pair's
 * window index and PeriodId, the load's info and data, the IOException and whether the load was
 * canceled. Other listeners are skipped.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

/** Hands a load error to the source list's listeners. */
public final class LoadErrorTask implements Runnable {
    public final MediaSourceEventDispatcher dispatcher;
    public final Pair pair;
    public final LoadInfo loadInfo;
    public final LoadData loadData;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorTask(MediaSourceEventDispatcher dispatcher, Pair pair, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
        this.dispatcher = dispatcher;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void run() {
        for (Object listener : dispatcher.eventDispatcher.listeners) {
            if (listener instanceof SourceEventListener) {
                SourceEventListener l = (SourceEventListener) listener;
                // The Pair is unpacked inside the loop, so when no SourceEventListener is present
                // a wrongly typed Pair goes unnoticed.
                l.onLoadError((Integer) pair.first, (PeriodId) pair.second, loadInfo, loadData, error, wasCanceled);
            }
        }
    }
}
