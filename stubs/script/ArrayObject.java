// Stand-in for the array value of the play-services-measurement script interpreter (a sparse array with holes) under the name the merged code uses.
package script;

import java.util.Iterator;
import java.util.TreeMap;

public final class ArrayObject implements JsValue {
    public final TreeMap<Integer, JsValue> elements = new TreeMap<>();
    public int length;

    /** The indices that hold an element, in ascending order. */
    public Iterator<Integer> indices() {
        return elements.keySet().iterator();
    }

    public boolean has(int index) {
        return elements.containsKey(index);
    }

    /** The element at index, or null for a hole. */
    public JsValue get(int index) {
        return elements.get(index);
    }

    public void set(int index, JsValue value) {
        elements.put(index, value);
        length = Math.max(length, index + 1);
    }

    public int length() {
        return length;
    }

    @Override
    public Boolean toBoolean() {
        return true;
    }

    @Override
    public String asString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                text.append(',');
            }
            JsValue value = elements.get(i);
            if (value != null) {
                text.append(value.asString());
            }
        }
        return text.toString();
    }
}
