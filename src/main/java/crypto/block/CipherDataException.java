/*
 * Unchecked exception that carries a message about bad cipher data.
 */
package crypto.block;

public class CipherDataException extends RuntimeException {
    public CipherDataException(String message) {
        super(message);
    }
}
