// Stand-in for a keyed store (a map of values by key) that the merged code passes around under this name; only its type is used.
package collection;

import java.util.HashMap;
import java.util.Map;

public final class KeyedStore {
    public final Map<Object, Object> values = new HashMap<>();
}
