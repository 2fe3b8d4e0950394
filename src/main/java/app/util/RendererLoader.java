/*
 * Turns an ad request and spec into a rendered banner asynchronously. It resolves an ad size,
 * creates a WebView and wraps it in a frame. It then builds a banner component around them, waits
 * on the render, and maps the render result through RendererMapper.
 */
package app.util;

import android.view.View;
import android.widget.FrameLayout;

public final class RendererLoader implements AsyncTransform {

    public final RendererSource source;

    public final AdRequestData requestData;
    public final AdSpec spec;

    public RendererLoader(RendererSource rendererSource, AdRequestData adRequestData, AdSpec adSpec) {
        this.source = rendererSource;
        this.requestData = adRequestData;
        this.spec = adSpec;
    }

    @Override
    public final PendingResult apply(Object obj) throws RenderException {
        RendererSource rendererSource = this.source;
        AdRequestData adRequestData = this.requestData;
        AdSize adSize = SizeResolver.resolve(rendererSource.context, this.spec.sizeSpecs);
        AdWebView webView = rendererSource.viewFactory.create(adSize, this.spec, adRequestData.response.config);
        WebViewImpl webViewImpl = (WebViewImpl) webView;
        webViewImpl.setInteractive(this.spec.interactive);
        FrameLayout layout;
        // The frame wrapper is used only when the frameWrapping flag is on and the spec asks for
        // wrapping. Otherwise a ViewFrame is built with the view config for this spec.
        if (Config.instance.flags.read(Flags.frameWrapping).booleanValue() && this.spec.wrapInFrame) {
            layout = FrameFactory.wrap(rendererSource.context, (View) webView, this.spec);
        } else {
            layout = new ViewFrame(rendererSource.context, (View) webView, rendererSource.viewConfigs.configFor(this.spec));
        }
        BannerComponent component = rendererSource.componentBuilder.build(new RequestModule(adRequestData, this.spec, null), new BannerModule(layout, webView, new WebViewHolder(webView), SizeResolver.toLayout(adSize)));
        BannerComponentImpl componentImpl = (BannerComponentImpl) component;
        // Trackers are bound to the WebView and its listener is added before the render wait
        // starts. The listener runs on the background executor.
        componentImpl.renderTrackers.get().bind(webView, false, null);
        ListenerSet listeners = component.eventListeners();
        listeners.add(new WebViewListener(webView), AdExecutors.BACKGROUND);
        componentImpl.renderTrackers.get();
        // The wait takes the spec's render timing end value first and its start value second.
        PendingResult result = RenderTracker.awaitRender(webView, this.spec.renderTiming.endMillis, this.spec.renderTiming.startMillis);
        // An extra listener is queued on the render result only when awaitRender is set. The
        // second listener is added in both cases, and both run on the source's executor.
        if (this.spec.awaitRender) {
            ((ResultFuture) result).addListener(new IndexedRunnable(webView, 1), rendererSource.executor);
        }
        ((ResultFuture) result).addListener(new SwitchRunnable(rendererSource, webView, 3), rendererSource.executor);
        // The caller receives the mapped future rather than the raw render result; the mapping
        // runs on the background executor.
        return FutureUtils.transform(result, new RendererMapper(component), AdExecutors.BACKGROUND);
    }
}
