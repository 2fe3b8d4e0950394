package app.source.state;

import java.util.HashMap;

import entry.EntryKey;
import entry.EntryValue;
import com.itextpdf.text.AccessibleElementId;

public interface StateSource {

    /**
     * Keyed store of EntryValue items tied to an AccessibleElementId owner, with setOwner able to
     * rebind that owner.
     */
    AccessibleElementId getSource();

    void setOwner(AccessibleElementId id);

    EntryKey getKey();

    void put(EntryKey key, EntryValue entryValue);

    boolean isOpen();

    HashMap<EntryKey, EntryValue> getEntries();

    void remove(EntryKey key);

    EntryValue getValue(EntryKey entryKey);
}
