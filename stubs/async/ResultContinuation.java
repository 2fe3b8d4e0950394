// Stand-in for the success continuation type of Remote Config's activate step (a SuccessContinuation that
// returns its next step as an AsyncResult).
package async;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public interface ResultContinuation extends SuccessContinuation<Void, Boolean> {
    AsyncResult continueWith(Object result);

    @SuppressWarnings("unchecked")
    @Override
    default Task<Boolean> then(Void result) {
        return (Task<Boolean>) continueWith(result).task;
    }
}
