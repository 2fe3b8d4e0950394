/*
 * Asks an ordered list of header parsers for an image's orientation or type and returns the first
 * definite answer. The stream overloads make the input rewindable, mark it once and reset it after
 * every parser, so each parser starts at the same byte. The reader overloads leave that rewinding
 * to the reader passed in. Each lookup stops at the first parser that answers, so list order sets
 * priority.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class HeaderParserChain {
    /**
     * Tries the parsers in list order and returns the first value other than UNKNOWN_ORIENTATION
     * (-1), which it also gives for a null stream, an empty list, or when no parser matches.
     */
    public static int getOrientation(List<ImageHeaderParser> list, InputStream stream, ArrayPool arrayPool) throws IOException {
        int result = ImageHeaderParser.UNKNOWN_ORIENTATION;
        if (stream == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        // Resetting after each parser needs mark support, so a stream without it is wrapped in a
        // buffered stream that borrows its buffer from the array pool.
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, arrayPool);
        }
        // Every parser starts at the marked position; the stream is reset after each one
        stream.mark(5242880);
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser parser = list.get(index);
            int value;
            try {
                value = parser.getOrientation(stream, arrayPool);
            } finally {
                // Reset sits in finally, so the stream is rewound even when a parser throws, and
                // the exception then leaves the method; rewinding works only while a parser has
                // read no more than the 5242880-byte mark limit.
                stream.reset();
            }
            if (value != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                result = value;
                break;
            }
        }
        return result;
    }

    /**
     * The reader both feeds and rewinds the input for each parser; an empty list gives
     * UNKNOWN_ORIENTATION.
     */
    public static int getOrientation(List<ImageHeaderParser> list, DescriptorOrientationReader reader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = list.get(i);
            int value = reader.getOrientationAndRewind(parser);
            if (value != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return value;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Same scheme as the stream getOrientation, for the image type: a null stream, an empty list
     * or no matching parser gives ImageType.UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream stream, ArrayPool arrayPool)
            throws IOException {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, arrayPool);
        }
        // Every parser starts at the marked position; the stream is reset after each one
        stream.mark(5242880);
        int size = list.size();
        ImageHeaderParser.ImageType type;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = list.get(i);
            try {
                type = parser.getType(stream);
            } finally {
                stream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, DescriptorTypeReader reader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = list.get(i);
            ImageHeaderParser.ImageType type = reader.getTypeAndRewind(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public interface OrientationReader {}

    public interface TypeReader {}
}
