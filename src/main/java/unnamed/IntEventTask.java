package unnamed;

import android.util.Pair;

/** Hands one event with an int to listeners; kind 8 a DRM session acquired of a MediaSourceEventDispatcher. */
public final class IntEventTask implements Runnable {
    public final Object target;
    public final Pair pair;
    public final int value;
    public final int kind;

    public IntEventTask(MediaSourceEventDispatcher dispatcher, Pair pair, int value, int kind) {
        this.target = dispatcher;
        this.pair = pair;
        this.value = value;
        this.kind = kind;
    }

    // Kind 1 tells an AudioEventDispatcher's listener the audio session id.
    public IntEventTask(int value, int kind, AudioEventDispatcher dispatcher) {
        this.target = dispatcher;
        this.pair = null;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (target instanceof AudioEventDispatcher) {
            ((AudioEventDispatcher) target).listener.onAudioSessionIdChanged(value);
            return;
        }
        for (Object listener : ((MediaSourceEventDispatcher) target).eventDispatcher.listeners) {
            if (kind == 8 && listener instanceof DrmEventListener) {
                ((DrmEventListener) listener).onDrmSessionAcquired((Integer) pair.first, (PeriodId) pair.second, value);
            }
        }
    }
}
