// Stand-in for ExoPlayer's SectionReader (hands each complete PSI section of a PID to its payload reader) under the name the merged code uses.
package app.util;

public final class SectionReader {
    public final SectionConsumer consumer;

    public SectionReader(SectionConsumer consumer) {
        this.consumer = consumer;
    }

    public void consume(ByteReader section) {
        consumer.consume(section);
    }
}
