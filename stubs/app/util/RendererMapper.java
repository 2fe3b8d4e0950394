// Stand-in for the Google Mobile Ads SDK's step that turns a rendered banner into its component under the name the merged code uses.
package app.util;

public final class RendererMapper implements FutureUtils.Transform {
    public final BannerComponent component;

    public RendererMapper(BannerComponent component) {
        this.component = component;
    }

    @Override
    public Object apply(Object rendered) {
        return component;
    }
}
