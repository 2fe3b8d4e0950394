// Stand-in for the value a play-services phenotype flag supplier gives (app.util.Supplier), under the name the merged code uses.
package app.util;

public final class SuppliedValue {
    public final Object value;

    public SuppliedValue(Object value) {
        this.value = value;
    }
}
