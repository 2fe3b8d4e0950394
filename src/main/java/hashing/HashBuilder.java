/*
 * Folds doubles into a running hash that starts at 1: each addDouble multiplies the hash by 31 and
 * adds the value's 64 bits, with the high half XORed into the low half.
 */
package hashing;

public final class HashBuilder {
    public int hash = 1;
    public final HashBuilder addDouble(double value) {
        long doubleToLongBits = Double.doubleToLongBits(value);
        hash = hash * 31 + (int)(doubleToLongBits ^ (doubleToLongBits >>> 32));
        return this;
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
