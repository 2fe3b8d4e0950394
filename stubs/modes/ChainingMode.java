// Stand-in for BouncyCastle's CBCBlockCipher (cipher-block chaining over a block cipher) under the name the merged code uses.
package modes;

import engines.BlockEngine;

import params.KeyWithIv;

public final class ChainingMode {
    private final BlockEngine engine;
    private byte[] iv;
    private byte[] chain;
    private boolean encrypting;

    public ChainingMode(BlockEngine engine) {
        this.engine = engine;
        this.iv = new byte[engine.blockSize()];
        this.chain = new byte[engine.blockSize()];
    }

    /** With null parameters only the chain is reset and the key kept. */
    public void init(boolean forEncryption, KeyWithIv params) {
        // Switching direction with null parameters is allowed here, while BouncyCastle's
        // CBCBlockCipher throws unless a key is given; only a key with an IV is taken, not a bare
        // key.
        encrypting = forEncryption;
        if (params != null) {
            if (params.iv.length != engine.blockSize()) {
                throw new IllegalArgumentException("initialisation vector must be the same length as block size");
            }
            iv = params.iv.clone();
            engine.init(forEncryption, params.key);
        }
        reset();
    }

    public int blockSize() {
        return engine.blockSize();
    }

    public void reset() {
        chain = iv.clone();
    }

    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        int size = engine.blockSize();
        if (inOff + size > in.length) {
            throw new IllegalArgumentException("input buffer too short");
        }
        if (outOff + size > out.length) {
            throw new IllegalArgumentException("output buffer too short");
        }
        if (encrypting) {
            byte[] block = new byte[size];
            for (int i = 0; i < size; i++) {
                block[i] = (byte) (in[inOff + i] ^ chain[i]);
            }
            engine.processBlock(block, 0, chain, 0);
            System.arraycopy(chain, 0, out, outOff, size);
        } else {
            byte[] cipherText = new byte[size];
            System.arraycopy(in, inOff, cipherText, 0, size);
            engine.processBlock(cipherText, 0, out, outOff);
            for (int i = 0; i < size; i++) {
                out[outOff + i] ^= chain[i];
            }
            chain = cipherText;
        }
        return size;
    }
}
