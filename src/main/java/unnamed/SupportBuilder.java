/*
 * Mutable support level; build() hands this builder to a new FormatSupport.
 */
package unnamed;

public final class SupportBuilder {
    public int supportLevel;

    public FormatSupport build() {
        return new FormatSupport(this);
    }
}
