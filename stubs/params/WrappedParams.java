// Stand-in for BouncyCastle's ParametersWithRandom (parameters wrapped with a random source) under the name the merged code uses.
package params;

import java.security.SecureRandom;

public final class WrappedParams {
    public final Object parameters;
    public final SecureRandom random;

    public WrappedParams(Object parameters, SecureRandom random) {
        this.parameters = parameters;
        this.random = random;
    }
}
