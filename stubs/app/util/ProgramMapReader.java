// Stand-in for ExoPlayer's TsExtractor.PmtReader (reads the program map table on one PID) under the name the merged code uses; the streams it finds are not set up here.
package app.util;

public final class ProgramMapReader implements SectionConsumer {
    public final TsReader reader;
    public final int pid;

    public ProgramMapReader(TsReader reader, int pid) {
        this.reader = reader;
        this.pid = pid;
    }

    /** A program map table has been read: one fewer is awaited. */
    @Override
    public void consume(ByteReader section) {
        if (section.readUnsignedByte() != 0x02) {
            return;
        }
        reader.readerCount--;
    }
}
