// Stand-in for Glide's ParcelFileDescriptorRewinder (com.bumptech.glide.load.data) under the shortened name the merged Glide code uses; hands on to the real rewinder.
package d3;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;

public final class m_2 {
    public final ParcelFileDescriptorRewinder rewinder;

    public m_2(ParcelFileDescriptor descriptor) {
        this.rewinder = new ParcelFileDescriptorRewinder(descriptor);
    }

    /** rewindAndGet: seeks the descriptor back to its start and returns it. */
    public ParcelFileDescriptor a() throws IOException {
        return rewinder.rewindAndGet();
    }
}
