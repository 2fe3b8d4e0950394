// Stand-in for the variable scope of the play-services-measurement script interpreter under the name the merged code uses.
package script;

import java.util.HashMap;
import java.util.Map;

public final class EvaluationScope {
    public final Map<String, JsValue> values;

    public EvaluationScope(Map<String, JsValue> values) {
        this.values = new HashMap<>(values);
    }

    public boolean has(String name) {
        return values.containsKey(name);
    }

    public JsValue get(String name) {
        return values.get(name);
    }
}
