// Stand-in for protobuf-lite's CodedInputStream.ArrayDecoder (reads a protobuf message from a byte array) under the name the merged code uses.
package app.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class ArrayCodedReader extends CodedReader {
    private final byte[] buffer;
    private int limit;
    private int bufferSizeAfterLimit;
    private int pos;
    private final int startPos;
    private int lastTag;
    private int currentLimit = Integer.MAX_VALUE;

    public ArrayCodedReader(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.limit = offset + length;
        this.pos = offset;
        this.startPos = offset;
    }

    private static InvalidMessageException truncated() {
        return new InvalidMessageException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    /**
     * In this stub, read failures reach callers as an unchecked IllegalStateException holding the
     * InvalidMessageException, except those thrown by pushLimit, skipRawBytes and skipField's
     * wire-type check. Protobuf's ArrayDecoder throws its InvalidProtocolBufferException, an
     * IOException, directly, so a catch of IOException around these reads misses them here.
     */
    private static IllegalStateException wrap(IOException e) {
        return new IllegalStateException(e);
    }

    private int totalBytesRead() {
        return pos - startPos;
    }

    @Override
    public boolean isAtEnd() {
        return pos == limit;
    }

    @Override
    public void checkLastTag(int value) {
        if (lastTag != value) {
            throw wrap(new InvalidMessageException("Protocol message end-group tag did not match expected tag."));
        }
    }

    @Override
    public int pushLimit(int byteLimit) throws InvalidMessageException {
        if (byteLimit < 0) {
            throw new InvalidMessageException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        byteLimit += totalBytesRead();
        if (byteLimit < 0) {
            throw new InvalidMessageException("Failed to parse the message.");
        }
        int oldLimit = currentLimit;
        if (byteLimit > oldLimit) {
            throw truncated();
        }
        currentLimit = byteLimit;
        recomputeBufferSizeAfterLimit();
        return oldLimit;
    }

    private void recomputeBufferSizeAfterLimit() {
        limit += bufferSizeAfterLimit;
        int bufferEnd = limit - startPos;
        if (bufferEnd > currentLimit) {
            bufferSizeAfterLimit = bufferEnd - currentLimit;
            limit -= bufferSizeAfterLimit;
        } else {
            bufferSizeAfterLimit = 0;
        }
    }

    @Override
    public void popLimit(int oldLimit) {
        currentLimit = oldLimit;
        recomputeBufferSizeAfterLimit();
    }

    @Override
    public int readTag() {
        if (isAtEnd()) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if ((lastTag >>> 3) == 0) {
            throw wrap(new InvalidMessageException("Protocol message contained an invalid tag (zero)."));
        }
        return lastTag;
    }

    @Override
    public boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            case 3:
                while (true) {
                    int inner = readTag();
                    if (inner == 0 || !skipField(inner)) {
                        break;
                    }
                }
                checkLastTag(((tag >>> 3) << 3) | 4);
                return true;
            case 4:
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw new InvalidMessageException("Protocol message tag had invalid wire type.");
        }
    }

    /**
     * A negative length is reported here as truncated input. Protobuf's ArrayDecoder reports it as
     * a negative size instead.
     */
    private void skipRawBytes(int length) throws InvalidMessageException {
        if (length < 0 || length > limit - pos) {
            throw truncated();
        }
        pos += length;
    }

    private byte readRawByte() {
        if (pos == limit) {
            throw wrap(truncated());
        }
        return buffer[pos++];
    }

    @Override
    public int readRawVarint32() {
        return (int) readRawVarint64();
    }

    private long readRawVarint64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw wrap(new InvalidMessageException("CodedInputStream encountered a malformed varint."));
    }

    private int readRawLittleEndian32() {
        if (limit - pos < 4) {
            throw wrap(truncated());
        }
        int p = pos;
        pos = p + 4;
        return (buffer[p] & 0xff) | ((buffer[p + 1] & 0xff) << 8) | ((buffer[p + 2] & 0xff) << 16) | ((buffer[p + 3] & 0xff) << 24);
    }

    private long readRawLittleEndian64() {
        long low = readRawLittleEndian32() & 0xffffffffL;
        long high = readRawLittleEndian32() & 0xffffffffL;
        return low | (high << 32);
    }

    private byte[] readLengthDelimited() {
        int size = readRawVarint32();
        if (size < 0 || size > limit - pos) {
            throw wrap(size < 0 ? new InvalidMessageException("CodedInputStream encountered an embedded string or message which claimed to have negative size.") : truncated());
        }
        byte[] bytes = java.util.Arrays.copyOfRange(buffer, pos, pos + size);
        pos += size;
        return bytes;
    }

    @Override
    public boolean readBool() {
        return readRawVarint64() != 0;
    }

    @Override
    public ImmutableBytes readBytes() {
        byte[] bytes = readLengthDelimited();
        return bytes.length == 0 ? ImmutableBytes.EMPTY : ImmutableBytes.copyFrom(bytes, 0, bytes.length);
    }

    @Override
    public double readDouble() {
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override
    public int readEnum() {
        return readRawVarint32();
    }

    @Override
    public int readFixed32() {
        return readRawLittleEndian32();
    }

    @Override
    public long readFixed64() {
        return readRawLittleEndian64();
    }

    @Override
    public float readFloat() {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override
    public int readInt32() {
        return readRawVarint32();
    }

    @Override
    public long readInt64() {
        return readRawVarint64();
    }

    @Override
    public int readSFixed32() {
        return readRawLittleEndian32();
    }

    @Override
    public long readSFixed64() {
        return readRawLittleEndian64();
    }

    @Override
    public int readSInt32() {
        return decodeZigZag32(readRawVarint32());
    }

    @Override
    public long readSInt64() {
        return decodeZigZag64(readRawVarint64());
    }

    @Override
    public String readString() {
        return new String(readLengthDelimited(), StandardCharsets.UTF_8);
    }

    @Override
    public String readStringRequireUtf8() {
        byte[] bytes = readLengthDelimited();
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(bytes)).toString();
        } catch (java.nio.charset.CharacterCodingException e) {
            throw wrap(new InvalidMessageException("Protocol message had invalid UTF-8."));
        }
    }

    @Override
    public int readUInt32() {
        return readRawVarint32();
    }

    @Override
    public long readUInt64() {
        return readRawVarint64();
    }
}
