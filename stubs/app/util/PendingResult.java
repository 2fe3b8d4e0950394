// Stand-in for the Google Mobile Ads SDK's future type (a Guava ListenableFuture) under the name the merged code uses.
package app.util;

import com.google.common.util.concurrent.ListenableFuture;

public interface PendingResult<V> extends ListenableFuture<V> {
}
