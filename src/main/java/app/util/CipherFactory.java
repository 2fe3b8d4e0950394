/*
 * Produces a T for an algorithm name and a security Provider, passing on the JCA lookup
 * exceptions.
 */
package app.util;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory<T> {
    T getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
