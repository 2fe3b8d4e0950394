// Stand-in for ExoPlayer's ParsableBitArray (reads a byte array bit by bit) under the name the merged code uses.
package app.util;

public final class BitReader {
    public byte[] data;
    public int byteLimit;
    private int byteOffset;
    private int bitOffset;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.byteLimit = limit;
    }

    /** Starts over on the first length bytes of new data (or of the same array). */
    public void reset(byte[] newData, int limit) {
        data = newData;
        byteLimit = limit;
        byteOffset = 0;
        bitOffset = 0;
    }

    /** Reads up to 32 bits as an unsigned value, most significant bit first. */
    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            skipBits(1);
        }
        return value;
    }

    public void skipBits(int numBits) {
        int total = bitOffset + numBits;
        byteOffset += total / 8;
        bitOffset = total % 8;
        if (byteOffset > byteLimit || (byteOffset == byteLimit && bitOffset != 0)) {
            throw new IllegalStateException("Read past the end of the data");
        }
    }
}
