/*
 * Generic source of a value: get returns a T on each call.
 */
package util.function;

public interface Supplier<T> {
    T get();
}
