/*
 * Immutable holder grouping a config source, a config target and an event dispatcher, all fixed at
 * construction.
 */
package unnamed;

public final class ConfigBundle {
    public final ConfigSource source;
    public final ConfigTarget target;
    public final MediaSourceEventDispatcher options;

    public ConfigBundle(ConfigSource source, ConfigTarget target, MediaSourceEventDispatcher options) {
        this.source = source;
        this.target = target;
        this.options = options;
    }
}
