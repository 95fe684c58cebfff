/*
 * Runs one queued event by calling the listeners of the dispatcher it was built with. An audio
 * task calls the single listener of its AudioEventDispatcher and picks the method by kind. A
 * media-source task unpacks the Pair into a window index and a PeriodId, then calls each matching
 * listener in the dispatcher's list. The value is cast to the type that kind's method expects, so
 * a value of the wrong type fails with ClassCastException when the task runs.
 */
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

    // Audio events of an AudioEventDispatcher: kind 0 position discontinuity, 2 format, 5 decoder
    // initialized, 6 sink error.
    public EventTask(AudioEventDispatcher dispatcher, long playoutStartMs) {
        // The playout start time is boxed to a Long and sent as kind 0, the position
        // discontinuity.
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
        if (target instanceof AudioEventDispatcher) {
            AudioEventListener listener = ((AudioEventDispatcher) target).listener;
            switch (kind) {
                case 0:
                    listener.onPositionDiscontinuity((Long) value);
                    break;
                case 2:
                    listener.onFormat((TrackConfig) value);
                    break;
                case 5:
                    listener.onDecoderInitialized((TrackConfig) value);
                    break;
                // Every kind other than 0, 2 and 5 lands here, so the value must be an Exception.
                default:
                    listener.onAudioSinkError((Exception) value);
            }
            return;
        }
        int windowIndex = (Integer) pair.first;
        PeriodId periodId = (PeriodId) pair.second;
        for (Object listener : ((MediaSourceEventDispatcher) target).eventDispatcher.listeners) {
            if (kind == 21 && listener instanceof SourceEventListener) {
                ((SourceEventListener) listener).onMediaEvent(windowIndex, periodId, (MediaEvent) value);
            } else if (kind == 22 && listener instanceof DrmEventListener) {
                ((DrmEventListener) listener).onDrmSessionManagerError(windowIndex, periodId, (Exception) value);
            }
        }
    }
}
