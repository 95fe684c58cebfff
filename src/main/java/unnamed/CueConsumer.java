/*
 * Receives TimedCues one at a time through accept.
 */
package unnamed;

public interface CueConsumer {
    void accept(TimedCues cues);
}
