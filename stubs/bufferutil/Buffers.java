// Stand-in for Glide's ByteBufferUtil (its shared temporary-buffer cache and the array view of a heap ByteBuffer) under the name the merged code uses.
package bufferutil;

import java.util.concurrent.atomic.AtomicReference;

public final class Buffers {
    private Buffers() {}

    /** A reusable 16 KiB temporary buffer, shared between callers. */
    public static final AtomicReference<byte[]> cache = new AtomicReference<>();

    /** The backing array of a heap buffer, with its offset and limit. */
    public static final class Slice {
        public final byte[] data;
        public final int offset;
        public final int limit;

        public Slice(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
