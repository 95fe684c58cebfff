/*
 * Builds a DelegateSink from the context and the capabilities; capabilities stays null unless it
 * is assigned before build.
 */
package unnamed;

import android.content.Context;

public final class SinkBuilder {
    public final Context context;
    public CapabilityProvider capabilities;

    public SinkBuilder(Context context) {
        this.context = context;
    }

    public DelegateSink build() {
        return new DelegateSink(context, capabilities);
    }
}
