// Stand-in for Tink's EngineWrapper (a JCA engine looked up by algorithm and provider) under the name OmidManager uses.
package ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface EngineFactory {
    Object getMessageDigest(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
