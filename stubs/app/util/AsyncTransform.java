// Stand-in for the Google Mobile Ads SDK's copy of Guava's AsyncFunction (turns a value into a future) under the name the merged code uses.
package app.util;

public interface AsyncTransform {
    PendingResult apply(Object input) throws Exception;
}
