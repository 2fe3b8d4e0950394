package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import m3.t_2;

public final class c_2 {
    /**
     * Tries the parsers in list order and returns the first value other than -1. Gives -1 for a
     * null stream, an empty list, or when no parser matches.
     */
    public static int a(List<ImageHeaderParser> list, InputStream stream, g3.b_2 arrayPool) throws IOException {
        int result = -1;
        if (stream == null) {
            return -1;
        }
        // Rewinding between parsers needs mark/reset, so a stream without mark support is wrapped
        // first.
        if (!stream.markSupported()) {
            stream = new t_2(stream, arrayPool);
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
                stream.reset();
            }
            if (value != -1) {
                result = value;
                break;
            }
        }
        return result;
    }

    /**
     * Each parser gets a separately opened stream from the reader, so no mark limit applies here.
     */
    public static int b(List<ImageHeaderParser> list, a_2 reader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = list.get(i);
            int value = ((com.bumptech.glide.load.b_2) reader).a(parser);
            if (value != -1) {
                return value;
            }
        }
        return -1;
    }

    /**
     * First non-UNKNOWN type wins. A null stream, an empty list or no match gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, InputStream stream, g3.b_2 arrayPool)
            throws IOException {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!stream.markSupported()) {
            stream = new t_2(stream, arrayPool);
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
        type = ImageHeaderParser.ImageType.UNKNOWN;
        return type;
    }

    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> list, b_2 reader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = list.get(i);
            ImageHeaderParser.ImageType type = ((com.bumptech.glide.load.a_2) reader).a(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public interface a_2 {}

    public interface b_2 {}
}
