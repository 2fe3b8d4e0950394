// Stand-in for the Google Mobile Ads SDK's service configuration (carries the id given to requests) under the name the merged code uses.
package app.util;

public final class ServiceConfig {
    public final String id;

    public ServiceConfig(String id) {
        this.id = id;
    }
}
