// Stand-in for the configuration values a ConfigWriter writes (key/value pairs) under the name the merged code uses.
package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConfigData {
    public final Map<String, Object> values = new LinkedHashMap<>();
}
