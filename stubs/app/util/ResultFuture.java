// Stand-in for the Google Mobile Ads SDK's settable future (Guava SettableFuture) under the name the merged code uses; hands on to the future implementation that androidx.work ships.
package app.util;

import androidx.work.impl.utils.futures.AbstractFuture;

public final class ResultFuture<V> extends AbstractFuture<V> implements PendingResult<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(com.google.common.util.concurrent.ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }
}
