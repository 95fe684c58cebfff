package unnamed;

/** Cues before startTime (unless it is the unset sentinel) are delivered only with includeEarlier. */
public final class ParseOptions {
    public static final ParseOptions ALL = new ParseOptions(-9223372036854775807L, false);
    public final long startTime;
    public final boolean includeEarlier;

    public ParseOptions(long startTime, boolean includeEarlier) {
        this.startTime = startTime;
        this.includeEarlier = includeEarlier;
    }
}
