/*
 * A single fill drawing style reachable under two names, INSTANCE and FILL.
 */
package unnamed;

public final class FillStyle implements DrawingStyle {
    public static final FillStyle INSTANCE = new FillStyle();
    public static final FillStyle FILL = INSTANCE;

    private FillStyle() {
    }
}
