// Stand-in for BouncyCastle's ParametersWithIV (a key with its initialisation vector) under the name the merged code uses.
package params;

public final class KeyWithIv {
    public final KeyMaterial key;
    public final byte[] iv;

    public KeyWithIv(KeyMaterial key, byte[] iv) {
        this.key = key;
        this.iv = iv.clone();
    }
}
