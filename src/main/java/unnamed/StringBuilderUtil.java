package unnamed;

public final class StringBuilderUtil {
    // prefix, then value, then suffix, ready for more appends.
    public static StringBuilder withInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
