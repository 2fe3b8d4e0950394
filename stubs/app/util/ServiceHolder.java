// Stand-in for the Google Mobile Ads SDK's holder of a connected service under the name the merged code uses.
package app.util;

public final class ServiceHolder {
    public final Object service;

    public ServiceHolder(Object service) {
        this.service = service;
    }
}
