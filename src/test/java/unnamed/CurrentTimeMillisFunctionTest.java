/*
 * Checks that DEFAULT_VALUE returns the current System.currentTimeMillis value and describes
 * itself as a zero-argument reference to that method.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class CurrentTimeMillisFunctionTest {
    @Test
    public void defaultValueGivesTheCurrentTime() {
        long before = System.currentTimeMillis();
        long now = (Long) Defaults.DEFAULT_VALUE.invoke();
        // The value must fall between two clock reads taken just before and just after the call.
        assertTrue(before <= now && now <= System.currentTimeMillis());
        FunctionBase f = Defaults.DEFAULT_VALUE;
        assertEquals("0 class java.lang.System currentTimeMillis currentTimeMillis()J", f.arity + " " + f.owner + " " + f.name + " " + f.signature);
    }
}
