package unnamed;

public final class ConfigBundle {
    public final ConfigSource source;
    public final ConfigTarget target;
    public final MediaSourceEventDispatcher options;

    public ConfigBundle(ConfigSource that, ConfigTarget man, MediaSourceEventDispatcher tgi) {
        this.source = that;
        this.target = man;
        this.options = tgi;
    }
}
