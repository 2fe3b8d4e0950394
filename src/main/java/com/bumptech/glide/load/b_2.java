package com.bumptech.glide.load;

import d3.m_2;

import java.io.FileInputStream;
import java.io.IOException;

import m3.t_2;

public final class b_2 implements c_2.a_2 {
    public final m_2 a;
    public final g3.b_2 b;

    /**
     * Same scheme as the type lookup, but for parser.b. Each call reads through its own stream,
     * and close errors are dropped.
     */
    public final int a(ImageHeaderParser parser) throws IOException {
        t_2 stream = null;
        int result;
        try {
            stream = new t_2(new FileInputStream(a.a().getFileDescriptor()), b);
            result = parser.getOrientation(stream, b);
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
        return result;
    }

    public b_2(m_2 rewinder, g3.b_2 arrayPool) {
        a = rewinder;
        b = arrayPool;
    }
}
