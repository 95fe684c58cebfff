/*
 * Checks that a builder made from the default ConfigMessage starts at UNSPECIFIED, reads back each
 * value set on it, and leaves the default instance unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfigAdapterTest {
    @Test
    public void setConfigWritesTheBuildersOwnCopy() {
        ConfigMessage defaults = (ConfigMessage) MessageBase.getDefault(ConfigMessage.class);
        ConfigAdapter builder = (ConfigAdapter) defaults.createBuilder();
        assertEquals(Config.UNSPECIFIED, builder.getConfig());
        builder.setConfig(Config.ENABLED);
        assertEquals(Config.ENABLED, builder.getConfig());
        builder.setConfig(Config.DISABLED);
        assertEquals(Config.DISABLED, builder.getConfig());
        // The default still reads UNSPECIFIED, so the builder wrote to its own copy and not to the
        // shared default.
        assertEquals(Config.UNSPECIFIED, defaults.getConfig());
    }
}
