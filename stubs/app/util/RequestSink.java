// Stand-in for the Google Mobile Ads SDK's request sink interface under the name the merged code uses.
package app.util;

public interface RequestSink {
}
