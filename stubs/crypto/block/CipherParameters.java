// Stand-in for BouncyCastle's org.bouncycastle.crypto.CipherParameters (the key/IV marker a block cipher is initialised with) under the name the code uses.
package crypto.block;

public interface CipherParameters {
}
