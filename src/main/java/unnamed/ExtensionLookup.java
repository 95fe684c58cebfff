package unnamed;

// Registry of extensions a parse may meet; the messages here declare none.
public final class ExtensionLookup {
}
