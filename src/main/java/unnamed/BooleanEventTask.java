package unnamed;

/** Hands a flag to an audio listener; kind 0 is muted or not. */
public final class BooleanEventTask implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final boolean value;

    public BooleanEventTask(AudioEventDispatcher dispatcher, boolean value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
    }

    @Override
    public void run() {
        dispatcher.listener.onMutedChanged(value);
    }
}
