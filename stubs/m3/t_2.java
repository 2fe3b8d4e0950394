// Stand-in for Glide's RecyclableBufferedInputStream (com.bumptech.glide.load.resource.bitmap) under the shortened name the merged Glide code uses.
package m3;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

public final class t_2 extends RecyclableBufferedInputStream {
    public t_2(InputStream in, g3.b_2 arrayPool) {
        super(in, arrayPool);
    }
}
