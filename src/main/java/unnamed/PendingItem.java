package unnamed;

import java.util.regex.Pattern;

/**
 * One pending entry, stored as its two parts joined by '!'.
 */
public final class PendingItem {
    public static final Pattern PATTERN = Pattern.compile("!");
    public final String first;
    public final String second;

    public PendingItem(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
