/*
 * Holds the start and end insets, both 16, as constants.
 */
package unnamed;

public final class SpacingTokens {
    public static final float startInset = 16.0F;
    public static final float endInset = 16.0F;

    private SpacingTokens() {
    }
}
