/*
 * Pairs a source type F with a target type T; it declares no methods.
 */
package app.util;

public interface Converter<F, T> {
}
