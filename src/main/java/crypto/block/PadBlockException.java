/*
 * Checked exception reporting corrupted block padding; getCause always returns null, so no cause
 * is exposed.
 */
package crypto.block;

public final class PadBlockException extends Exception {
    @Override
    public final Throwable getCause() {
        return null;
    }

    public PadBlockException() {
        super("pad block corrupted");
    }
}
