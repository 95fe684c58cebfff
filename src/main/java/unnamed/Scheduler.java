package unnamed;

import java.util.ArrayList;

// Its queue's pending entries and the layout direction set how a TableCleanupAction draws.
public final class Scheduler {
    public final Queue queue = new Queue();
    public boolean rtl;

    public static final class Queue {
        public final Pending pending = new Pending();
    }

    public static final class Pending extends ArrayList<Object> {
        public int count() {
            return size();
        }
    }
}
