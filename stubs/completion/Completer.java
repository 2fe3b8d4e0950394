// Stand-in for the delegate worker's result future (a ListenableFuture of androidx.work's ListenableWorker.Result) under the name the merged code uses.
package completion;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

public interface Completer extends ListenableFuture<ListenableWorker.Result> {
}
