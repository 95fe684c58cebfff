/*
 * Options for a load; the only value they hold is the target size.
 */
package unnamed;

public final class LoadOptions {
    public final TargetSize size;

    public LoadOptions(TargetSize size) {
        this.size = size;
    }
}
