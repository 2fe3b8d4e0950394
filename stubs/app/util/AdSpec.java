// Stand-in for the Google Mobile Ads SDK's per-adapter ad specification (adapter name, timeout, sizes, render options) under the name the merged code uses.
package app.util;

import java.util.List;

public final class AdSpec {
    public String adapterName;
    public long timeoutMillis;
    /** The ad sizes the spec accepts. */
    public List<AdSize> sizeSpecs;
    public boolean interactive;
    public boolean wrapInFrame;
    public boolean awaitRender;
    public RenderTiming renderTiming = new RenderTiming(0, 0);

    /** How long rendering may take: from startMillis to endMillis. */
    public static final class RenderTiming {
        public final long startMillis;
        public final long endMillis;

        public RenderTiming(long startMillis, long endMillis) {
            this.startMillis = startMillis;
            this.endMillis = endMillis;
        }
    }
}
