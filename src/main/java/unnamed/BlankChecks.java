package unnamed;

public final class BlankChecks {
    // True when the text is empty or only whitespace.
    public static boolean isBlank(CharSequence text) {
        return text.toString().isBlank();
    }
}
