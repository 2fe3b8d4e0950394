package app.source.state;

import java.util.HashMap;

import entry.EntryKey;
import entry.EntryValue;
import scope.NavScope;

public interface StateSource {

    /**
     * Keyed store of EntryValue items tied to a NavScope owner, with setOwner able to rebind that
     * owner.
     */
    NavScope getSource();

    void setOwner(NavScope navScope);

    EntryKey getKey();

    void put(EntryKey key, EntryValue entryValue);

    boolean isOpen();

    HashMap<EntryKey, EntryValue> getEntries();

    void remove(EntryKey key);

    EntryValue getValue(EntryKey entryKey);
}
