package unnamed;

/** Kind 16: keeps the cues of the last TimedCues in the holder. */
public final class IndexedConsumer implements CueConsumer {
    public final ObjectWrapper holder;

    public IndexedConsumer(int kind, ObjectWrapper holder) {
        this.holder = holder;
    }

    @Override
    public void accept(TimedCues cues) {
        holder.value = cues.cues;
    }
}
