/*
 * Covers the four kinds of RangeIterable. Kind 0 generates from a seed until the function returns
 * null. Kind 1 takes source items while the function returns true. Kind 2 appends the function's
 * list to the source. Kind 3 yields the source, or the function's list when the source is empty.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

public class RangeIterableTest {
    private static List<Object> items(Object source, Function f, int kind) {
        List<Object> out = new ArrayList<>();
        new RangeIterable(source, f, kind).forEach(out::add);
        return out;
    }

    @Test
    public void eachKindGivesItsItems() {
        int[] n = {0, 0};
        // The seed 1 comes first. The counter then makes the function give 2, then 3, then null,
        // which ends the sequence.
        assertEquals(List.of(1, 2, 3), items(1, () -> ++n[0] < 3 ? n[0] + 1 : null, 0));
        assertEquals(List.of("a", "b"), items(List.of("a", "b", "c"), () -> ++n[1] <= 2, 1));
        assertEquals(List.of("a", "b", "c"), items(List.of("a"), () -> List.of("b", "c"), 2));
        assertEquals(List.of("a"), items(List.of("a"), () -> List.of("z"), 3));
        assertEquals(List.of("z"), items(List.of(), () -> List.of("z"), 3));
    }

    @Test(expected = NoSuchElementException.class)
    public void generatorEndsAtNull() {
        // With a null seed the generator is empty at once, so hasNext is false and next throws
        // NoSuchElementException.
        Iterator it = new RangeIterable(null, () -> 1, 0).iterator();
        assertFalse(it.hasNext());
        it.next();
    }
}
