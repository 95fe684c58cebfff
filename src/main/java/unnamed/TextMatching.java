/*
 * Compares texts by content across CharSequence types, and tests whether a text starts with a
 * prefix, optionally ignoring case.
 */
package unnamed;

public final class TextMatching {
    public static boolean contentEquals(CharSequence a, CharSequence b) {
        return a.toString().contentEquals(b);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
