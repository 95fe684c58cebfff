package unnamed;

/** Told facts a profile install notices on the way. */
public interface DiagnosticsListener {
    void logCompressed();
}
