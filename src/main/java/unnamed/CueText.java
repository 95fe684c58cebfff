/*
 * Joins cue texts into one SpannableStringBuilder.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import java.util.List;

public final class CueText {
    // Joins cue texts line by line, keeping their spans.
    public static SpannableStringBuilder join(List texts) {
        SpannableStringBuilder joined = new SpannableStringBuilder();
        for (int i = 0; i < texts.size(); i++) {
            // Newlines go only between items: two texts A and B give A, a newline, then B; an
            // empty list gives empty text.
            if (i > 0) {
                joined.append('\n');
            }
            joined.append((CharSequence) texts.get(i));
        }
        return joined;
    }
}
