// Stand-in for BouncyCastle's PaddedBufferedBlockCipher with PKCS7 padding (buffers input to whole blocks, pads on finish) under the name the merged code uses.
package buffering;

import crypto.ShortOutputException;
import crypto.block.CipherDataException;
import crypto.block.PadBlockException;

import modes.ChainingMode;

public final class BufferedCipher {
    public final ChainingMode engine;
    public final byte[] buffer;
    public int offset;
    public boolean encrypting;
    public final Pkcs7Padding padding = new Pkcs7Padding();

    public BufferedCipher(ChainingMode engine) {
        this.engine = engine;
        this.buffer = new byte[engine.blockSize()];
    }

    public void reset() {
        java.util.Arrays.fill(buffer, (byte) 0);
        offset = 0;
        engine.reset();
    }

    /** doFinal: processes what is buffered, adding (encrypting) or removing (decrypting) the padding; returns the bytes written. */
    public int finish(byte[] out) throws PadBlockException {
        // Unlike BouncyCastle's doFinal(out, outOff), this takes no output offset, so both paths
        // write from index 0 of out.
        int blockSize = engine.blockSize();
        int written = 0;
        if (encrypting) {
            if (offset == blockSize) {
                if (2 * blockSize > out.length) {
                    reset();
                    throw new ShortOutputException();
                }
                written = engine.processBlock(buffer, 0, out, 0);
                offset = 0;
            }
            padding.addPadding(buffer, offset);
            written += engine.processBlock(buffer, 0, out, written);
            reset();
            return written;
        }
        if (offset != blockSize) {
            reset();
            throw new CipherDataException("last block incomplete in decryption");
        }
        written = engine.processBlock(buffer, 0, buffer, 0);
        offset = 0;
        try {
            written -= padding.padCount(buffer);
            System.arraycopy(buffer, 0, out, 0, written);
        } finally {
            reset();
        }
        return written;
    }

    public static final class Pkcs7Padding {
        /**
         * Returns nothing here, while BouncyCastle's PKCS7Padding.addPadding returns the count of
         * pad bytes added.
         */
        public void addPadding(byte[] block, int offset) {
            byte code = (byte) (block.length - offset);
            while (offset < block.length) {
                block[offset++] = code;
            }
        }

        public int padCount(byte[] block) throws PadBlockException {
            int count = block[block.length - 1] & 0xff;
            if (count < 1 || count > block.length) {
                throw new PadBlockException();
            }
            for (int i = 1; i <= count; i++) {
                if (block[block.length - i] != (byte) count) {
                    throw new PadBlockException();
                }
            }
            return count;
        }
    }
}
