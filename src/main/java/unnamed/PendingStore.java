/*
 * Reads the head of a shared pending queue without removing it and parses it into a pending item.
 * The peek holds the queue's own lock, and the whole method is also synchronized on the store.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

public final class PendingStore {
    public static WeakReference instanceRef = null;
    public RenderersFactory queue;

    public final synchronized PendingItem nextPending() {
        RenderersFactory queue = this.queue;
        String s;
        synchronized (queue.pending) {
            s = (String) queue.pending.peek();
        }
        Pattern pattern = PendingItem.PATTERN;
        // A null or empty head string yields null.
        boolean empty = TextUtils.isEmpty(s);
        PendingItem item = null;
        if (!empty) {
            // Entries are stored as two parts joined by '!'.
            String[] parts = s.split("!", -1);
            // Only exactly two parts make an item: "a!b" gives ("a","b"), while "a!b!c" or a
            // string with no '!' gives null. The -1 limit keeps trailing empty parts, so "a!"
            // gives ("a","").
            if (parts.length == 2) {
                item = new PendingItem(parts[0], parts[1]);
            }
        }
        return item;
    }
}
