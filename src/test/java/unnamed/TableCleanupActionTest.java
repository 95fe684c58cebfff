/*
 * Tests for TableCleanupAction. With kind 0 it prunes a scope's tracked ValueTable against the
 * scope's current token. With any other kind it makes a Renderer draw a Frame. The put helper
 * writes slots straight into the table's key, value and metadata arrays.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class TableCleanupActionTest {
    /**
     * Each metadata long holds eight one-byte slot flags: slot 9 clears bit 0x80 of byte 1 in
     * metadata[1], and the helper treats that as marking the slot used.
     */
    static void put(ValueTable t, int i, Object key, int token) {
        t.keys[i] = key;
        t.values[i] = token;
        t.metadata[i >> 3] &= ~(0x80L << ((i & 7) << 3));
    }

    @Test
    public void kindZeroPrunesSlotsWithOtherTokens() {
        MapHolder scope = new MapHolder();
        scope.currentToken = 5;
        ValueTable t = new ValueTable(15);
        scope.trackedTable = t;
        scope.tracked = new SetJVM();
        Owner owner = new Owner();
        Item kept = new Item() {}, stale = new Item() {}, shared = new Item() {};
        Object[] keys = {kept, stale, "plain", shared};
        // Only kept carries the action's token 5; stale, plain and shared carry older tokens, and
        // shared is also owned by a second scope.
        int[] slots = {0, 9, 14, 3}, tokens = {5, 4, 4, 1};
        for (int i = 0; i < 4; i++) {
            put(t, slots[i], keys[i], tokens[i]);
            owner.set.put(keys[i], new HashSet<>(Set.of(scope)));
            scope.tracked.put(keys[i], null);
        }
        owner.set.get(shared).add("other");
        assertSame(UnitValue.INSTANCE, new TableCleanupAction(scope, 5, t, 0).invoke(owner));
        assertEquals(Arrays.asList(kept, null, null, null), Arrays.asList(t.keys[0], t.keys[9], t.keys[14], t.keys[3]));
        // Every slot with another token is removed from the table. shared stays in owner.set
        // because its set still holds another scope, and only stale, the emptied Item, moves to
        // owner.items.
        assertEquals(Set.of(kept, shared), owner.set.keySet());
        assertEquals(Set.of(stale), owner.items);
        // The Items whose slots were removed leave tracked, while the non-Item "plain" stays.
        assertEquals(Set.of(kept, "plain"), scope.tracked.keySet());
    }

    @Test
    public void kindZeroSkipsOtherTokenTableOrEntry() {
        MapHolder scope = new MapHolder();
        ValueTable t = new ValueTable(7);
        scope.trackedTable = t;
        put(t, 0, "k", 1);
        Owner owner = new Owner();
        new TableCleanupAction(scope, 2, t, 0).invoke(owner);
        scope.currentToken = 2;
        new TableCleanupAction(scope, 2, new ValueTable(7), 0).invoke(owner);
        // A token unequal to currentToken, a table other than trackedTable, or an owner that is
        // not an Owner each leave the slot untouched.
        new TableCleanupAction(scope, 2, t, 0).invoke(new Holder() {});
        assertEquals("k", t.keys[0]);
    }

    @Test
    public void otherKindsDrawWithClampedOffset() {
        Scheduler s = new Scheduler();
        Frame f = new Frame() {};
        List<String> log = new ArrayList<>();
        Renderer r = new Renderer() {
            protected void draw(Frame frame, int start, int width) { log.add(busy + " " + start + " " + width + " " + (frame == f)); }
        };
        s.queue.pending.addAll(Arrays.asList(1, 2, 3, 4, 5));
        new TableCleanupAction(s, 3, f, 1).invoke(r);
        s.rtl = true;
        new TableCleanupAction(s, 9, f, 1).invoke(r);
        // The renderer is busy during each draw and idle after. With five pending entries, token 3
        // draws at start −3 with width 0, and token 9 in RTL mode draws at start 0 with width −5.
        assertEquals(Arrays.asList("true -3 0 true", "true 0 -5 true"), log);
        assertFalse(r.busy);
    }
}
