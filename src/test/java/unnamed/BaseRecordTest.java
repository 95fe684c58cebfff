/*
 * Checks that BaseRecord builds lists from an array and from a single value, and that
 * throwIndexOverflow throws ArithmeticException.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class BaseRecordTest {
    @Test
    public void listHelpersAndOverflow() {
        assertEquals(Arrays.asList(1, 2), BaseRecord.listOf(new Integer[]{1, 2}));
        assertEquals(Collections.singletonList("a"), BaseRecord.singletonList("a"));
        assertThrows(ArithmeticException.class, BaseRecord::throwIndexOverflow);
    }
}
