// Stand-in for BouncyCastle's KeyParameter (the raw key bytes) under the name the merged code uses.
package params;

public final class KeyMaterial {
    public final byte[] key;

    public KeyMaterial(byte[] key) {
        this.key = key.clone();
    }
}
