/*
 * Holds two fields whose meaning is set by the constructor chosen. With a TsReader, it parses
 * program association sections and adds a section reader for each listed program map id. The
 * no-argument form keeps a HashMap that getMap freezes into a cached read-only copy. Other forms
 * back the event binding and a factory that builds a ContextClient.
 */
package app.util;

import android.util.SparseArray;

import collection.KeyedStore;
import inject.Factory;
import runtime.ClientSettings;
import runtime.ContextClient;
import runtime.ContextFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class TsSectionParser implements SectionConsumer, SettingsListener, EventBatchListener, Factory {

    public Object first;

    public Object second;

    public TsSectionParser(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final synchronized Map getMap() {
        if (this.second == null) {
            // The read-only copy is built once, on the first call, and cached in second; later
            // changes to first are not reflected.
            this.second = Collections.unmodifiableMap(new HashMap((Map) this.first));
        }
        return (Map) this.second;
    }

    @Override
    public final void onAttach(Object target) {
        EventListener listener = (EventListener) target;
    }

    @Override
    public final void onSettings(SessionInfo sessionInfo, SettingsBundle settingsBundle, SettingsCallback settingsCallback) {
    }

    public TsSectionParser(TsReader tsReader) {
        this.second = tsReader;
        // A 4-byte scratch reader receives one table entry at a time.
        this.first = new BitReader(new byte[4], 4);
    }

    public TsSectionParser(KeyedStore store) {
        this.second = store;
    }

    @Override
    public final void consume(ByteReader reader) {
        // Parsing proceeds only when the table id byte is 0 and the section syntax bit is set.
        // skip(6) then passes the rest of the section header.
        if (reader.readUnsignedByte() == 0 && (reader.readUnsignedByte() & 128) != 0) {
            reader.skip(6);
            // each entry in the remaining payload takes 4 bytes
            int count = (reader.limit - reader.position) / 4;
            for (int i = 0; i < count; i++) {
                reader.readInto((BitReader) this.first, 4);
                // Each entry holds a 16-bit program number, 3 reserved bits and a 13-bit id.
                // Program number 0 has no program map, so its id is skipped. After the loop, the
                // reader stored under key 0 is removed.
                int entry = ((BitReader) this.first).readBits(16);
                ((BitReader) this.first).skipBits(3);
                if (entry == 0) {
                    ((BitReader) this.first).skipBits(13);
                } else {
                    int key = ((BitReader) this.first).readBits(13);
                    // A reader is added only for an id that is not yet present, so repeated ids
                    // are ignored; readerCount grows once per added reader.
                    if (((TsReader) this.second).readers.get(key) == null) {
                        TsReader tsReader = (TsReader) this.second;
                        tsReader.readers.put(key, new SectionReader(new ProgramMapReader(tsReader, key)));
                        ((TsReader) this.second).readerCount++;
                    }
                }
            }
            ((TsReader) this.second).readers.remove(0);
        }
    }

    public TsSectionParser() {
        this.first = new HashMap();
    }

    public TsSectionParser(FutureSource futureSource) {
        this.first = futureSource;
        this.second = null;
    }

    public TsSectionParser(FutureSink futureSink) {
        this.first = null;
        this.second = futureSink;
    }

    @Override
    public final void bindItems(Object target, IntFlags flags) {
        EventCollector collector = (EventCollector) this.first;
        EventListener listener = (EventListener) target;
        SparseArray eventTimes = collector.eventTimes;
        SparseArray selected = new SparseArray(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int flag = flags.get(i);
            EventTime eventTime = (EventTime) eventTimes.get(flag);
            // Every flag must have an EventTime in the collector; a missing one throws
            // NullPointerException.
            Objects.requireNonNull(eventTime);
            selected.append(flag, eventTime);
        }
    }

    @Override
    public final Object create() {
        // Each create call asks both factories anew, so no client or settings are shared between
        // calls.
        return new ContextClient(((ContextFactory) ((Factory) this.first)).getContext(), (ClientSettings) ((Factory) this.second).create());
    }
}
