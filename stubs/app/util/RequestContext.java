// Stand-in for the Google Mobile Ads SDK's request context (the id the service gives a request) under the name the merged code uses.
package app.util;

public final class RequestContext {
    public String id;
}
