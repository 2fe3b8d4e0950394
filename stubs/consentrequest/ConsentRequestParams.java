// Stand-in for the User Messaging Platform's ConsentRequestParameters (and its Builder); it carries nothing here.
package consentrequest;

public final class ConsentRequestParams {
    public ConsentRequestParams(Builder builder) {
    }

    public static final class Builder {
    }
}
