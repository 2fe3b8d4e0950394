// Stand-in for the Google Mobile Ads SDK's ad request data (the request with the server's response and its configuration) under the name the merged code uses.
package app.util;

public final class AdRequestData {
    public final Response response;

    public AdRequestData(Response response) {
        this.response = response;
    }

    public static final class Response {
        public final ResponseConfig config;

        public Response(ResponseConfig config) {
            this.config = config;
        }
    }
}
