package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Reads the orientation from a ParcelFileDescriptor, reopened for each parser, so no mark/reset
 * limit applies.
 */
public final class DescriptorOrientationReader implements HeaderParserChain.OrientationReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool arrayPool;

    /**
     * Same scheme as the type lookup, but for getOrientation. Each call reads through its own stream,
     * and close errors are dropped.
     */
    public final int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        int result;
        try {
            // rewindAndGet seeks the descriptor back to the start before the stream wraps it, so
            // each parser begins at byte 0.
            stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
            result = parser.getOrientation(stream, arrayPool);
        } catch (Throwable e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {}
            }
            // The source is reset again whether reading worked or not
            rewinder.rewindAndGet();
            throw e;
        }
        try {
            stream.close();
        } catch (IOException e) {}
        // After success too, the descriptor is left at the start for whoever reads it next.
        rewinder.rewindAndGet();
        return result;
    }

    public DescriptorOrientationReader(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.rewinder = rewinder;
        this.arrayPool = arrayPool;
    }
}
