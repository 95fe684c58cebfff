package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One source of the playlist: its uid, the index of its first window and the periods it has created. */
public final class SourceHolder {
    public final Object uid = new Object();
    public final List<PeriodId> activePeriodIds = new ArrayList<>();
    public int firstWindowIndex;
}
