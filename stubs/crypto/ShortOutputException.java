// Stand-in for BouncyCastle's OutputLengthException (the output buffer is too short) under the name the merged code uses.
package crypto;

import crypto.block.CipherDataException;

public class ShortOutputException extends CipherDataException {
    public ShortOutputException() {
        super("output buffer too short");
    }
}
