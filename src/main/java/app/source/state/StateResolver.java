package app.source.state;

import entry.EntryKey;
import entry.EntryValue;

/**
 * Maps an EntryKey to its EntryValue; what an unknown key yields is up to the implementation.
 */
public interface StateResolver {

    EntryValue resolve(EntryKey key);
}
