// Stand-in for a merged library callback that passes a result through (the ad SDK's signal logger) under the name OmidManager uses.
package ads;

import org.json.JSONException;

public interface ResultTransformer {
    Object logSignals(Object result) throws JSONException;
}
