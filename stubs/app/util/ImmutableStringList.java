// Stand-in for protobuf-lite's UnmodifiableLazyStringList (a read-only view of a string list) under the name the merged code uses.
package app.util;

import java.util.Collections;
import java.util.List;

public final class ImmutableStringList {
    public final List<String> items;

    public ImmutableStringList(List<String> items) {
        this.items = Collections.unmodifiableList(items);
    }
}
