package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collision rules for cue boxes. */
public final class CueSlots {
    // Boxes closer than margin on both axes count as overlapping.
    public static boolean overlaps(CueRect a, CueRect b, float margin) {
        return a.left < b.right + margin && a.right > b.left - margin
                && a.top < b.bottom + margin && a.bottom > b.top - margin;
    }

    /**
     * The rect moved vertically to the nearest place inside the view that keeps gapV above or below and gapH
     * beside every occupied box: anchor 2 moves it up with a moved top not above limit, anchor 0 moves it
     * down with a moved bottom not below limit, anchor 1 moves it either way. Null when there is none.
     */
    public static CueRect findSlot(List occupied, int width, int height, CueRect rect, int anchor,
            float gapV, float gapH, float limit) {
        float boxHeight = rect.bottom - rect.top;
        ArrayList<CueRect> candidates = new ArrayList<>();
        candidates.add(rect);
        for (Object item : occupied) {
            CueRect other = (CueRect) item;
            float above = other.top - gapV;
            float below = other.bottom + gapV;
            candidates.add(new CueRect(rect.left, above - boxHeight, rect.right, above));
            candidates.add(new CueRect(rect.left, below, rect.right, below + boxHeight));
        }
        CueRect best = null;
        for (CueRect candidate : candidates) {
            float shift = candidate.top - rect.top;
            boolean moved = candidate != rect;
            if (candidate.top < 0f || candidate.bottom > height
                    || (anchor == 2 && (shift > 0f || (moved && candidate.top < limit)))
                    || (anchor == 0 && (shift < 0f || (moved && candidate.bottom > limit)))
                    || (best != null && Math.abs(shift) >= Math.abs(best.top - rect.top))) {
                continue;
            }
            boolean free = true;
            for (Object item : occupied) {
                CueRect other = (CueRect) item;
                if (candidate.left < other.right + gapH && candidate.right > other.left - gapH
                        && candidate.top < other.bottom + gapV && candidate.bottom > other.top - gapV) {
                    free = false;
                    break;
                }
            }
            if (free) {
                best = candidate;
            }
        }
        return best;
    }
}
