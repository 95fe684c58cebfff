package unnamed;

/** The cues the player shows at one time. */
public final class CueBatch {
    public final FixedList cues;

    public CueBatch(FixedList cues) {
        this.cues = cues;
    }
}
