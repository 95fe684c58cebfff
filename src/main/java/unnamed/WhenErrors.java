/*
 * noBranch() throws IllegalStateException saying that no branch matched.
 */
package unnamed;

public final class WhenErrors {
    public static void noBranch() {
        throw new IllegalStateException("no branch matched");
    }
}
