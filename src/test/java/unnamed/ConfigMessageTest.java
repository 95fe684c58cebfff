/*
 * Drives the numbered dynamicMethod dispatch of seven message types through their default
 * instances and checks the answer to each code from 1 to 7.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ConfigMessageTest {
    @Test
    public void eachMessageDispatchAnswersItsCodes() {
        Class<?>[] types = {ConfigMessage.class, ConfigMessageB.class, ConfigMessageC.class, EmptyProtoMessage.class,
                ProtoMessage.class, ProtoStringMessage.class, VersionedKeyValue.class};
        // Expected length of the objects array in each type's raw message info, matched to types
        // by index.
        int[] objectCounts = {3, 5, 5, 3, 1, 3, 4};
        for (int i = 0; i < types.length; i++) {
            MessageBase d = MessageBase.getDefault(types[i]);
            assertSame(types[i], d.getClass());
            // Code 1 answers the byte 1, code 3 raw info tied to the default, code 4 a new
            // instance of the same class, code 5 a builder on the default, code 6 the default
            // itself, and code 2 with a null argument throws NullPointerException.
            assertEquals((byte) 1, d.dynamicMethod(1, null));
            RawMessageInfo info = (RawMessageInfo) d.dynamicMethod(3, null);
            assertSame(d, info.defaultInstance);
            assertEquals(objectCounts[i], info.objects.length);
            Object fresh = d.dynamicMethod(4, null);
            assertSame(types[i], fresh.getClass());
            assertNotSame(d, fresh);
            assertSame(d, ((BuilderBase) d.dynamicMethod(5, null)).defaultInstance);
            assertSame(d, d.dynamicMethod(6, null));
            assertThrows(NullPointerException.class, () -> d.dynamicMethod(2, null));
        }
        // Code 7 is checked only for VersionedKeyValue, where it returns the shared parser
        // instance.
        assertSame(VersionedKeyValue.getParserInstance(), MessageBase.getDefault(VersionedKeyValue.class).dynamicMethod(7, null));
    }
}
