package unnamed;

import java.util.List;

/** Joins lines into one text. */
public final class LineJoiner {
    public static final LineJoiner NEWLINE = new LineJoiner();

    public CharSequence join(List lines) {
        return CueText.join(lines);
    }
}
