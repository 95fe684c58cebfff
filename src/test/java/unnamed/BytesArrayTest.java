/*
 * Checks BytesArray equality and hash by content, including against a ByteArraySequence and the
 * empty ByteSequence. It also checks that iteration yields the bytes in order and that copyTo
 * copies only the first bytes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class BytesArrayTest {
    @Test
    public void equalsByContent() {
        BytesArray abc = new BytesArray(new byte[]{1, 2, 3});
        assertEquals(abc, new ByteArraySequence(new byte[]{1, 2, 3}));
        assertEquals(abc.hashCode(), new BytesArray(new byte[]{1, 2, 3}).hashCode());
        assertNotEquals(abc, new BytesArray(new byte[]{1, 2, 4}));
        assertNotEquals(abc, new BytesArray(new byte[]{1, 2}));
        assertEquals(ByteSequence.EMPTY, new BytesArray(new byte[0]));
        BytesArray other = new BytesArray(new byte[]{3, 2, 1});
        // Both hashes are computed before the comparison, so inequality is also checked after
        // hashCode has run on each array.
        other.hashCode();
        abc.hashCode();
        assertNotEquals(abc, other);
    }

    @Test
    public void iteratesAndCopies() {
        BytesArray bytes = new BytesArray(new byte[]{5, 6, 7});
        List<Byte> seen = new ArrayList<>();
        for (Object b : bytes) {
            seen.add((Byte) b);
        }
        assertEquals(List.of((byte) 5, (byte) 6, (byte) 7), seen);
        byte[] target = new byte[3];
        // A count of 2 copies 5 and 6 into target and leaves its last byte 0.
        bytes.copyTo(2, target);
        assertArrayEquals(new byte[]{5, 6, 0}, target);
    }
}
