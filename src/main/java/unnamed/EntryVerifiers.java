package unnamed;

public final class EntryVerifiers {
    // Marks ConfigMessageC's enum field in its info objects; no value is checked against it.
    public static final Object ENTRY_VERIFIER = new Object();
}
