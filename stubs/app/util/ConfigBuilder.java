// Stand-in for the builder configuration values are written into, under the name the merged code uses.
package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConfigBuilder {
    public final Map<String, Object> values = new LinkedHashMap<>();

    /** Takes over every value of the data; later values replace earlier ones. */
    public ConfigBuilder apply(ConfigData data) {
        values.putAll(data.values);
        return this;
    }
}
