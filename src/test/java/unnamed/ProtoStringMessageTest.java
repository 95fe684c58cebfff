/*
 * Checks that setKey on the message held by a fresh builder stores the key and sets bitField to 1.
 * The builder's default instance and the messages of later builders keep an empty key. A null key
 * throws NullPointerException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Field;
import org.junit.Test;

public class ProtoStringMessageTest {
    /**
     * Reads a private field of ProtoStringMessage by reflection, so the test can see key and
     * bitField directly.
     */
    private static Object read(Object message, String name) throws Exception {
        Field field = ProtoStringMessage.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(message);
    }

    @Test
    public void setKeyOnABuildersCopy() throws Exception {
        ProtoStringMessageBuilder builder = ProtoStringMessage.newBuilder();
        ProtoStringMessage message = (ProtoStringMessage) builder.message;
        assertNotSame(builder.defaultInstance, message);
        message.setKey("k");
        assertEquals("k", read(message, "key"));
        assertEquals(1, read(message, "bitField"));
        assertEquals("", read(builder.defaultInstance, "key"));
        assertEquals("", read(ProtoStringMessage.newBuilder().message, "key"));
        assertThrows(NullPointerException.class, () -> message.setKey(null));
    }
}
