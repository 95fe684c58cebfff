/*
 * Copies the sequence into an array, then a cursor Reader walks it: each varint tag selects a
 * VersionedKeyValue field, and tags it does not handle are skipped by wire type. Truncated,
 * malformed or badly tagged input throws InvalidMessageException.
 */
package unnamed;

import java.util.Arrays;

// Reads a VersionedKeyValue from protocol-buffer wire bytes; unknown fields are skipped.
public final class DefaultMessageParser implements MessageParser {
    @Override
    public VersionedKeyValue parseFrom(ByteSequence bytes, ExtensionLookup registry) throws InvalidMessageException {
        byte[] data = new byte[bytes.size()];
        bytes.copyTo(data.length, data);
        Reader in = new Reader(data);
        VersionedKeyValue message = new VersionedKeyValue();
        while (in.position < data.length) {
            int tag = (int) in.varint();
            // A tag is field << 3 | wire type: 8 is field 1 as a varint, while 18 is field 2 and
            // 26 is field 3, both length-delimited.
            if (tag == 8) {
                VersionedKeyValue.setVersion(message, (int) in.varint());
            } else if (tag == 18) {
                VersionedKeyValue.setKeyValue(message, new ByteArraySequence(in.bytes()));
            } else if (tag == 26) {
                // The params are only walked to check their form: each inner field is skipped, and
                // an empty KeyParams is stored.
                Reader params = new Reader(in.bytes());
                while (params.position < params.data.length) {
                    params.skip((int) params.varint());
                }
                VersionedKeyValue.setParams(message, new KeyParams());
            } else {
                in.skip(tag);
            }
        }
        return message;
    }

    private static final class Reader {
        final byte[] data;
        int position;

        Reader(byte[] data) {
            this.data = data;
        }

        long varint() throws InvalidMessageException {
            long value = 0;
            // Seven bits per byte, lowest first; a non-negative byte has its top bit clear and
            // ends the value. Bytes 0x96 0x01 give 22 | 1 << 7 = 150.
            for (int shift = 0; shift < 64; shift += 7) {
                byte b = data[advance(1)];
                value |= (long) (b & 0x7f) << shift;
                if (b >= 0) {
                    return value;
                }
            }
            throw new InvalidMessageException("Malformed varint");
        }

        byte[] bytes() throws InvalidMessageException {
            // advance rejects a length longer than what remains, or one that is negative after the
            // int cast, before the copy.
            int start = advance((int) varint());
            return Arrays.copyOfRange(data, start, position);
        }

        // Moves past count bytes and gives where they start.
        int advance(int count) throws InvalidMessageException {
            // Comparing against length minus position avoids overflowing position + count.
            if (count < 0 || count > data.length - position) {
                throw new InvalidMessageException("Truncated message");
            }
            position += count;
            return position - count;
        }

        void skip(int tag) throws InvalidMessageException {
            // Field number 0 is not allowed in the protobuf wire format.
            if (tag >>> 3 == 0) {
                throw new InvalidMessageException("Invalid tag " + tag);
            }
            switch (tag & 7) {
                case 0:
                    varint();
                    break;
                case 1:
                    advance(8);
                    break;
                case 2:
                    bytes();
                    break;
                case 5:
                    advance(4);
                    break;
                default:
                    throw new InvalidMessageException("Invalid wire type in tag " + tag);
            }
        }
    }
}
