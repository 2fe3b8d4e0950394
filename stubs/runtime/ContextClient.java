// Stand-in for the play-services client built from a context and client settings under the name the merged code uses.
package runtime;

import android.content.Context;

public final class ContextClient {
    public final Context context;
    public final ClientSettings settings;

    public ContextClient(Context context, ClientSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
