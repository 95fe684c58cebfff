package unnamed;

/** Receives the cues to show now. */
public interface CueOutput {
    void applySpannedText(CueBatch cueBatch);
}
