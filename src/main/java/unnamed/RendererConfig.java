/*
 * A configuration with no fields; DEFAULT is a shared instance built from the implicit
 * constructor.
 */
package unnamed;

public final class RendererConfig {
    public static final RendererConfig DEFAULT = new RendererConfig();
}
