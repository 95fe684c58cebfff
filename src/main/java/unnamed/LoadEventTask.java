/*
 * Runs one queued load result. The Pair gives the window index and PeriodId, then each
 * SourceEventListener in the dispatcher's list is told whether the load completed or was canceled,
 * along with its info and data.
 */
package unnamed;

import android.util.Pair;

/** Hands a completed (kind 0) or canceled (kind 1) load to the source list's listeners. */
public final class LoadEventTask implements Runnable {
    public final MediaSourceEventDispatcher dispatcher;
    public final Pair pair;
    public final LoadInfo loadInfo;
    public final LoadData loadData;
    public final int kind;

    public LoadEventTask(MediaSourceEventDispatcher dispatcher, Pair pair, LoadInfo loadInfo, LoadData loadData, int kind) {
        this.dispatcher = dispatcher;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The Pair is unpacked once before the loop, so a wrongly typed Pair fails even when no
        // listener would be called.
        int windowIndex = (Integer) pair.first;
        PeriodId periodId = (PeriodId) pair.second;
        for (Object listener : dispatcher.eventDispatcher.listeners) {
            if (listener instanceof SourceEventListener) {
                SourceEventListener l = (SourceEventListener) listener;
                if (kind == 0) {
                    l.onLoadCompleted(windowIndex, periodId, loadInfo, loadData);
                } else {
                    // Every kind except 0 counts as canceled.
                    l.onLoadCanceled(windowIndex, periodId, loadInfo, loadData);
                }
            }
        }
    }
}
