// Stand-in for ExoPlayer's ParsableByteArray (reads a byte array from a position up to a limit) under the name the merged code uses.
package app.util;

public final class ByteReader {
    public final byte[] data;
    public int position;
    public int limit;

    public ByteReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public void skip(int bytes) {
        // Unlike ExoPlayer, this skip never checks the limit.
        position += bytes;
    }

    /** readBytes(ParsableBitArray, length): copies the next length bytes into the bit reader and starts it over. */
    public void readInto(BitReader bits, int length) {
        System.arraycopy(data, position, bits.data, 0, length);
        position += length;
        bits.reset(bits.data, length);
    }
}
