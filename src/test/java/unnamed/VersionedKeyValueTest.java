/*
 * Checks VersionedKeyValue's defaults, its static setters, parsing from wire bytes and the
 * rejection of malformed input. Parsing is tried through both the static parseFrom and the shared
 * parser instance, and each result must carry the same values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class VersionedKeyValueTest {
    /**
     * Each int is cut to its low byte, so 0x96 is stored as -106 and wire bytes can be written
     * unsigned.
     */
    private static BytesArray bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) values[i];
        }
        return new BytesArray(b);
    }

    @Test
    public void settersAndGetters() {
        VersionedKeyValue message = new VersionedKeyValue();
        // A fresh message hands back the shared default params, not null.
        assertSame(KeyParams.getDefaultInstance(), message.getParams());
        assertEquals(0, message.getKeyValue().size());
        KeyParams params = new KeyParams();
        VersionedKeyValue.setParams(message, params);
        VersionedKeyValue.setKeyValue(message, new ByteArraySequence(new byte[]{7}));
        assertSame(params, message.getParams());
        assertEquals(bytes(7), message.getKeyValue());
    }

    @Test
    public void parsesWireBytes() throws Exception {
        // version 150, key value "ab", unknown field 4, params holding field 1 = 1
        BytesArray wire = bytes(0x08, 0x96, 0x01, 0x12, 2, 'a', 'b', 0x20, 5, 0x1a, 2, 0x08, 1);
        // The same bytes go through both entry points; in the version varint, 0x96 0x01 gives 0x16
        // + (1 << 7) = 150.
        VersionedKeyValue[] parsed = {VersionedKeyValue.parseFrom(wire, new ExtensionLookup()),
                (VersionedKeyValue) VersionedKeyValue.getParserInstance().parseFrom(wire, null)};
        for (VersionedKeyValue message : parsed) {
            assertEquals(150, message.getVersion());
            assertEquals(bytes('a', 'b'), message.getKeyValue());
            assertNotSame(KeyParams.getDefaultInstance(), message.getParams());
        }
        // Empty input still parses, leaving the version at zero.
        assertEquals(0, VersionedKeyValue.parseFrom(ByteSequence.EMPTY, null).getVersion());
    }

    @Test
    public void malformedBytesThrow() {
        // Each array is cut short or malformed; for example, bytes(0x12, 5, 'a') declares five
        // bytes but supplies one.
        BytesArray[] bad = {bytes(0x08), bytes(0x12, 5, 'a'), bytes(0x00), bytes(0x0b), bytes(0x1a, 1, 0x00),
                bytes(0x08, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x01), bytes(0x0d, 1, 2)};
        for (BytesArray wire : bad) {
            assertThrows(InvalidMessageException.class, () -> VersionedKeyValue.parseFrom(wire, null));
        }
    }
}
