// Stand-in for Glide's ArrayPool (com.bumptech.glide.load.engine.bitmap_recycle) under the shortened name the merged Glide code uses.
package g3;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface b_2 extends ArrayPool {
}
