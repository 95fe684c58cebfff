/*
 * Typed builder over a ConfigMessage held in the base class's message; setConfig calls
 * ensureMutable before it writes through.
 */
package unnamed;

public final class ConfigAdapter extends BuilderBase {
    public final Config getConfig() {
        return ((ConfigMessage) this.message).getConfig();
    }

    public final void setConfig(Config config) {
        this.ensureMutable();
        ((ConfigMessage) this.message).setConfig(config);
    }

    public ConfigAdapter(MessageBase back) {
        super(back);
    }
}
