// Stand-in for Firebase's ConfigContainer as the app's set-defaults code builds it.
package configstore;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigSnapshot extends configdata.ConfigSnapshot {
    /** Defaults carry the epoch as their fetch time, so any fetched config is newer. */
    public static final Date DEFAULT_FETCH_TIME = new Date(0L);

    public ConfigSnapshot(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata) throws JSONException {
        super(configs, fetchTime, abtExperiments, personalizationMetadata);
    }
}
