// Stand-in for Glide's GifDrawable (its state, frame loader and GIF decoder, whose data the bytes transcoder copies) under the name the merged code uses; the decoder is Glide's real GifDecoder.
package gif;

import com.bumptech.glide.gifdecoder.GifDecoder;

public final class BufferHolder {
    public final State state;

    public BufferHolder(GifDecoder decoder) {
        this.state = new State(new FrameLoader(decoder));
    }

    public static final class State {
        public final FrameLoader frameLoader;

        State(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    public static final class FrameLoader {
        public final GifDecoder decoder;

        FrameLoader(GifDecoder decoder) {
            this.decoder = decoder;
        }
    }
}
