package app.util;

/**
 * Returns a SuppliedValue on each call.
 */
public interface Supplier {
    SuppliedValue get();
}
