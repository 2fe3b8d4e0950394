// Stand-in for ExoPlayer's TS SectionPayloadReader (consumes one PSI section) under the name the merged code uses.
package app.util;

public interface SectionConsumer {
    void consume(ByteReader reader);
}
