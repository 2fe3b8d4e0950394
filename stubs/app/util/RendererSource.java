// Stand-in for the Google Mobile Ads SDK's banner renderer (its context, web view factory, frame configs, component builder and executor) under the name the merged code uses.
package app.util;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;

public final class RendererSource {
    public final Context context;
    public final ViewFactory viewFactory;
    public final ViewConfigs viewConfigs;
    public final ComponentBuilder componentBuilder;
    public final Executor executor;

    public RendererSource(Context context, ViewFactory viewFactory, ViewConfigs viewConfigs, ComponentBuilder componentBuilder,
            Executor executor) {
        this.context = context;
        this.viewFactory = viewFactory;
        this.viewConfigs = viewConfigs;
        this.componentBuilder = componentBuilder;
        this.executor = executor;
    }

    public interface ViewFactory {
        AdWebView create(AdSize size, AdSpec spec, ResponseConfig config);
    }

    public interface ViewConfigs {
        FrameLayout.LayoutParams configFor(AdSpec spec);
    }

    public interface ComponentBuilder {
        BannerComponent build(RequestModule request, BannerModule banner);
    }
}
