package unnamed;

/**
 * Per-thread scratch state for text layout work.
 */
public final class TextLayouts {
    public static final ThreadLocal threadLocal = new ThreadLocal();

    private TextLayouts() {
    }
}
