// Stand-in for Firebase's ConfigContainer: one set of config values with the time they were fetched.
package configdata;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigSnapshot {
    public final JSONObject configs;
    public final Date fetchTime;
    public final JSONArray abtExperiments;
    public final JSONObject personalizationMetadata;

    public ConfigSnapshot(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata) {
        this.configs = configs;
        this.fetchTime = fetchTime;
        this.abtExperiments = abtExperiments;
        this.personalizationMetadata = personalizationMetadata;
    }
}
