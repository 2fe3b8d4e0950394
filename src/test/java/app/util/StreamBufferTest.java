package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The block cipher buffer's last step: a decryption that cannot be finished fails. */
public class StreamBufferTest {
    private static final byte[] KEY = new byte[16];
    private static final byte[] IV = new byte[16];

    @Test
    public void aDecryptionWithCorruptPaddingFailsInsteadOfReturningZeros() {
        StreamBuffer encrypt = new StreamBuffer(true, KEY, IV);
        encrypt.process(new byte[16], 0, 16);
        byte[] sealed = encrypt.finish();
        // 16 plain bytes fill one block, so padding adds a whole block: 16 + 16 = 32.
        assertEquals(32, sealed.length);
        StreamBuffer whole = new StreamBuffer(false, KEY, IV);
        // Decrypting both blocks at once returns the plain bytes from process alone.
        assertArrayEquals(new byte[16], whole.process(sealed, 0, 32));
        // Nothing was held back, so finish has nothing left to add.
        assertEquals(0, whole.finish().length);

        // the padding block is cut off, so the last block left holds no valid padding
        StreamBuffer decrypt = new StreamBuffer(false, KEY, IV);
        decrypt.process(sealed, 0, 16);
        assertThrows(IllegalStateException.class, decrypt::finish);
    }
}
