// Stand-in for the play-services factory that supplies the application context under the name the merged code uses.
package runtime;

import android.content.Context;

import inject.Factory;

public final class ContextFactory implements Factory {
    public final Context context;

    public ContextFactory(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Object create() {
        return context;
    }
}
