package unnamed;

/** How well a sink plays a format: 0 not at all, 2 directly. */
public final class FormatSupport {
    public static final FormatSupport NOT_SUPPORTED = new SupportBuilder().build();
    public final int supportLevel;

    public FormatSupport(SupportBuilder builder) {
        this.supportLevel = builder.supportLevel;
    }
}
