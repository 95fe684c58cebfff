/*
 * Abstract linked-element base whose constructor passes null to its superclass; its default flags
 * are zero.
 */
package unnamed;

public abstract class BaseNoFlags extends LinkedBase implements LinkedElement {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected BaseNoFlags() {
        super(null);
    }
}
