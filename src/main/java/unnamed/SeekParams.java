package unnamed;

/** How a seek may be adjusted; handed through to the period that adjusts it. */
public final class SeekParams {
}
