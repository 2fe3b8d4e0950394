package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Type counterpart of DescriptorOrientationReader, with the same reopen-per-parser scheme over a
 * ParcelFileDescriptor.
 */
public final class DescriptorTypeReader implements HeaderParserChain.TypeReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool arrayPool;

    /**
     * Opens a new stream over the descriptor from the rewinder for this one parser. Close failures are
     * ignored so they never hide the parser's result or the exception it threw.
     */
    public final ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        ImageHeaderParser.ImageType type;
        try {
            stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
            // getType takes no ArrayPool. The pool only backs the buffered stream here.
            type = parser.getType(stream);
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
        // The descriptor is left at offset 0 after every call, whether it succeeded or failed.
        rewinder.rewindAndGet();
        return type;
    }

    public DescriptorTypeReader(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.rewinder = rewinder;
        this.arrayPool = arrayPool;
    }
}
