package app.util;

import java.io.IOException;

/**
 * Base for readers of tagged, varint-encoded messages; nestingDepth and limits bound how far
 * nested reads may go.
 */
public abstract class CodedReader {
    public int nestingDepth;
    public ReaderAdapter adapter;

    /**
     * Zigzag maps unsigned values back to signed: 0→0, 1→-1, 2→1, 3→-2.
     */
    public static int decodeZigZag32(int n) {
        return (n >>> 1) ^ (-(n & 1));
    }

    public static long decodeZigZag64(long j) {
        return (j >>> 1) ^ (-(j & 1));
    }

    /**
     * The boolean argument is not used here. The limit covers the i2 bytes given, and a rejected
     * limit becomes an IllegalArgumentException.
     */
    public static CodedReader newInstance(byte[] bArr, int i, int i2, boolean z) {
        ArrayCodedReader reader = new ArrayCodedReader(bArr, i, i2);
        try {
            reader.pushLimit(i2);
            return reader;
        } catch (InvalidMessageException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public abstract boolean isAtEnd();

    public abstract void checkLastTag(int i);

    public abstract void popLimit(int i);

    public abstract int pushLimit(int i) throws InvalidMessageException;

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

    public abstract boolean skipField(int i) throws IOException;
}
