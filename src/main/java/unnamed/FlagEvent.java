package unnamed;

/**
 * Base of immutable flag events.
 */
public abstract class FlagEvent {
}
