package app.transport.encoding;

/**
 * An interface to encode an object of type T.
 *
 * @param <T> The type of the object that this encoder will encode.
 */
public interface Encoder<T> {

}
