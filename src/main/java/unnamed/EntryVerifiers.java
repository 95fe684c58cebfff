package unnamed;

public final class EntryVerifiers {
    // Names ConfigMessageC's enum field in its info objects; its constants are not known here and nothing checks it.
    public static final Object ENTRY_VERIFIER = new Object();
}
