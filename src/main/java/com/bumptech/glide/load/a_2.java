package com.bumptech.glide.load;

import d3.m_2;

import java.io.FileInputStream;
import java.io.IOException;

import m3.t_2;

public final class a_2 implements c_2.b_2 {
    public final m_2 a;
    public final g3.b_2 b;

    /**
     * Opens a new stream over the descriptor from a.a() for this one parser. Close failures are
     * ignored so they never hide the parser's result or the exception it threw.
     */
    public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        t_2 stream = null;
        ImageHeaderParser.ImageType type;
        try {
            stream = new t_2(new FileInputStream(a.a().getFileDescriptor()), b);
            type = parser.getType(stream);
        } catch (Throwable e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {}
            }
            // The source is reset again whether reading worked or not
            a.a();
            throw e;
        }
        try {
            stream.close();
        } catch (IOException e) {}
        a.a();
        return type;
    }

    public a_2(m_2 rewinder, g3.b_2 arrayPool) {
        a = rewinder;
        b = arrayPool;
    }
}
