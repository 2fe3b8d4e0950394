// Stand-in for the Dagger factory type the Google Mobile Ads SDK's generated components use, under the name the merged code uses; it is a real dagger.internal.Factory.
package app.util;

public interface ComponentFactory<T> extends dagger.internal.Factory<T> {
}
