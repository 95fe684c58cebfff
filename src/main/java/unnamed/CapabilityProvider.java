package unnamed;

/** Audio capabilities handed to a sink built by SinkBuilder. */
public class CapabilityProvider {
}
