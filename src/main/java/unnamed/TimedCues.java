/*
 * Holds a list of cues together with the start time and duration they apply over.
 */
package unnamed;

import java.util.List;

public final class TimedCues {
    public final long startTime;
    public final long duration;
    public final List cues;

    public TimedCues(long startTime, long duration, List cues) {
        this.startTime = startTime;
        this.duration = duration;
        this.cues = cues;
    }
}
