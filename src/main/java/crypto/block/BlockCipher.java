/*
 * Contract for a block cipher: initialize with a direction and parameters, then process blocks of
 * getBlockSize bytes.
 */
package crypto.block;

public interface BlockCipher {
    int processBlock(byte[] input, int inputOffset, byte[] output, int outputOffset);

    int getBlockSize();

    void init(boolean forEncryption, CipherParameters cipherParameters);

    void reset();
}
