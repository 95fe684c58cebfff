package unnamed;

import android.util.Pair;

/** Hands one event to listeners; kind 21 a media event, 22 a DRM error of a MediaSourceEventDispatcher. */
public final class EventTask implements Runnable {
    public final Object target;
    public final Pair pair;
    public final Object value;
    public final int kind;

    public EventTask(MediaSourceEventDispatcher dispatcher, Pair pair, Object value, int kind) {
        this.target = dispatcher;
        this.pair = pair;
        this.value = value;
        this.kind = kind;
    }

    // Audio events of an AudioEventDispatcher: kind 0 position advancing, 2 track initialized, 5 track
    // released, 6 sink error.
    public EventTask(AudioEventDispatcher dispatcher, long playoutStartMs) {
        this(dispatcher, playoutStartMs, 0);
    }

    public EventTask(AudioEventDispatcher dispatcher, Object value, int kind) {
        this.target = dispatcher;
        this.pair = null;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (target instanceof AudioEventDispatcher d) {
            switch (kind) {
                case 0 -> d.listener.onPositionAdvancing((Long) value);
                case 2 -> d.listener.onAudioTrackInitialized((TrackConfig) value);
                case 5 -> d.listener.onAudioTrackReleased((TrackConfig) value);
                default -> d.listener.onAudioSinkError((Exception) value);
            }
            return;
        }
        int windowIndex = (Integer) pair.first;
        PeriodId periodId = (PeriodId) pair.second;
        for (Object listener : ((MediaSourceEventDispatcher) target).eventDispatcher.listeners) {
            if (kind == 21 && listener instanceof SourceEventListener l) {
                l.onMediaEvent(windowIndex, periodId, (MediaEvent) value);
            } else if (kind == 22 && listener instanceof DrmEventListener l) {
                l.onDrmSessionManagerError(windowIndex, periodId, (Exception) value);
            }
        }
    }
}
