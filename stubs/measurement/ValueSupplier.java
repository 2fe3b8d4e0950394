// Stand-in for a merged library Supplier interface under the name OmidManager uses.
package measurement;

public interface ValueSupplier {
    Object getSdkInfo();
}
