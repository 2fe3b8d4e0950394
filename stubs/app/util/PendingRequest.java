// Stand-in for the Google Mobile Ads SDK's deferred request (a request held back with its context until the queue runs it) under the name the merged code uses.
package app.util;

public final class PendingRequest {
    public final RequestContext context;
    public final RequestTemplate template;

    public PendingRequest(RequestContext context, RequestTemplate template) {
        this.context = context;
        this.template = template;
    }
}
