/*
 * Immutable FlagEvent holding a timestamp and an enabled flag, both set in the constructor.
 */
package unnamed;

public final class TimedFlag extends FlagEvent {
    public final long timestamp;
    public final boolean enabled;

    public TimedFlag(long timestamp, boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
    }
}
