/*
 * Static padding and minimum-size defaults, computed once in the static initializer.
 * compactPadding takes its first and third values from SpacingTokens insets and 8 for the other
 * two, while defaultPadding uses 12, 8, 12, 8. Each padding is followed by a check that calls
 * Errors.invalidArgument if a value is negative.
 */
package unnamed;

public abstract class PaddingDefaults {
    public static final EdgePadding compactPadding;
    public static final EdgePadding defaultPadding;
    public static final float minHeight;
    public static final float minWidth;

    static {
        float start = SpacingTokens.startInset;
        float end = SpacingTokens.endInset;
        compactPadding = new EdgePadding(start, (8.0F), end, (8.0F));
        if (!(end >= 0.0F && 16.0F >= 0.0F && 8.0F >= 0.0F && 8.0F >= 0.0F)) {
            Errors.invalidArgument("Padding must be non-negative");
        }
        defaultPadding = new EdgePadding(12.0F, 8.0F, 12.0F, 8.0F);
        if (!(16.0F >= 0.0F && 12.0F >= 0.0F && 8.0F >= 0.0F && 8.0F >= 0.0F)) {
            Errors.invalidArgument("Padding must be non-negative");
        }
        minHeight = 58;
        minWidth = 40;
    }
}
