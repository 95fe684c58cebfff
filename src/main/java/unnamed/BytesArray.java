/*
 * Wraps a byte array as a byte sequence that starts at offset zero and spans the whole array.
 * Equality checks identity, then size, then compares byte by byte when both sides are
 * array-backed, and otherwise hands the comparison to the other sequence's own equals. Iteration
 * goes through a sequence iterator built over this object.
 */
package unnamed;

import java.util.Iterator;

public class BytesArray extends ByteSequence {
    public final byte[] bytes;

    public BytesArray(byte[] bytes) {
        // The hash starts at zero, and equals treats a zero hash as not yet known.
        this.hash = 0;
        // Calling getClass throws NullPointerException when bytes is null, so a null array is
        // rejected at construction.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteSequence)) {
            return false;
        }

        if (size() != ((ByteSequence) other).size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }

        if (other instanceof BytesArray) {
            BytesArray otherByteArray = (BytesArray) other;
            int currentHashCode = this.hash;
            int otherHashCode = otherByteArray.hash;
            // Hashes can only rule equality out: a zero on either side counts as unknown, so false
            // is returned without comparing bytes only when both hashes are nonzero and differ.
            if ((currentHashCode == 0 || otherHashCode == 0 || currentHashCode == otherHashCode)) {
                int size = size();
                // Sizes are already known to be equal here, so control reaches the byte loop
                // rather than the exception branches.
                if (size <= otherByteArray.size()) {
                    if (size <= otherByteArray.size()) {
                        byte[] selfBytes = this.bytes;
                        byte[] otherBytes = otherByteArray.bytes;
                        int selfOffset = offset();
                        int end = selfOffset + size;
                        int otherOffset = otherByteArray.offset();
                        // Walks both arrays in lockstep from their offsets; for example {1,2}
                        // against {1,3} stops at the second byte and returns false.
                        while (selfOffset < end) {
                            if (selfBytes[selfOffset] != otherBytes[otherOffset]) {
                                return false;
                            }
                            selfOffset++;
                            otherOffset++;
                        }
                        return true;
                    } else {
                        throw new IllegalArgumentException(StringBuilderUtil.withInt(size, "Ran off end of other: 0, ", ", ")
                                .append(otherByteArray.size()).toString());
                    }
                } else {
                    int size2 = size();
                    int mid2 = size();
                    StringBuilder sb2 = new StringBuilder(40);
                    sb2.append("Length too large: ");
                    sb2.append(size2);
                    sb2.append(mid2);
                    throw new IllegalArgumentException(sb2.toString());
                }
            }
            return false;
        }
        // Other sequence kinds are not array-backed, so the comparison is passed to their equals
        // with this as the argument.
        return other.equals(this);
    }

    @Override
    public void copyTo(int i, byte[] bArr) {
        // Copies the first i bytes into the start of bArr; if i exceeds either array's length,
        // arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(this.bytes, 0, bArr, 0, i);
    }

    public byte byteAtIndex(int i) {
        return this.bytes[i];
    }

    public int offset() {
        return 0;
    }

    @Override
    public final Iterator iterator() {
        return new ByteSequenceIterator(this);
    }

    @Override
    public int size() {
        return this.bytes.length;
    }
}
