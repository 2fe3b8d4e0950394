/*
 * Abstract base for reading protocol-buffer-style wire data. Subclasses supply the tag, varint,
 * fixed-width, string and byte readers, and the limit push and pop. This class holds the nesting
 * depth and an adapter, and it offers ZigZag decoding and an array-backed factory. The int that
 * pushLimit returns is the kind of value popLimit takes as oldLimit, so callers bracket nested
 * reads with the two calls.
 */
package app.util;

import java.io.IOException;

public abstract class CodedReader {
    public int nestingDepth;
    public ReaderAdapter adapter;

    /**
     * ZigZag maps the unsigned encoding back to signed: 0→0, 1→-1, 2→1, 3→-2. For n=3, 3>>>1 gives
     * 1 and -(3&1) gives -1, and 1^-1 gives -2.
     */
    public static int decodeZigZag32(int n) {
        return (n >>> 1) ^ (-(n & 1));
    }

    /**
     * Same mapping for 64-bit values; the unsigned shift keeps the top bit from spreading into the
     * result.
     */
    public static long decodeZigZag64(long n) {
        return (n >>> 1) ^ (-(n & 1));
    }

    /**
     * The boolean argument is not used here. The limit covers the length bytes given, and a rejected
     * limit becomes an IllegalArgumentException.
     */
    public static CodedReader newInstance(byte[] buffer, int offset, int length, boolean immutable) {
        ArrayCodedReader reader = new ArrayCodedReader(buffer, offset, length);
        try {
            reader.pushLimit(length);
            return reader;
        } catch (InvalidMessageException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public abstract boolean isAtEnd();

    public abstract void checkLastTag(int value);

    public abstract void popLimit(int oldLimit);

    public abstract int pushLimit(int byteLimit) throws InvalidMessageException;

    public abstract boolean readBool();

    public abstract ImmutableBytes readBytes();

    public abstract double readDouble();

    public abstract int readEnum();

    public abstract int readFixed32();

    public abstract long readFixed64();

    public abstract float readFloat();

    public abstract int readInt32();

    public abstract long readInt64();

    public abstract int readRawVarint32();

    public abstract int readSFixed32();

    public abstract long readSFixed64();

    public abstract int readSInt32();

    public abstract long readSInt64();

    public abstract String readString();

    public abstract String readStringRequireUtf8();

    public abstract int readTag();

    public abstract int readUInt32();

    public abstract long readUInt64();

    public abstract boolean skipField(int tag) throws IOException;
}
