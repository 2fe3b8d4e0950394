/*
 * Unchecked cipher exception whose fixed message reports a too-short output buffer.
 */
package crypto.block;

public final class OutputBufferException extends CipherDataException {
    public OutputBufferException() {
        super("output buffer too short");
    }
}
