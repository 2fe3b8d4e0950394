// Stand-in for the Dagger provider type the Google Mobile Ads SDK's generated components use, under the name the merged code uses; it is a real javax.inject.Provider.
package app.util;

public interface InstanceSource<T> extends javax.inject.Provider<T> {
}
