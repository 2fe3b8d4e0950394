/*
 * Serves three callback roles, each reading target as a different type. As a CrumbSource, target
 * is an EventBridge. As a ResultCallback, target is a SettingsActivity when kind is 2 and a
 * ToolsPanel for any other kind. As a ResultContinuation, target is a ConfigClient. A target of
 * the wrong type fails with ClassCastException at the cast.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.ads.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import async.AsyncResult;
import async.AsyncResults;
import async.ResultContinuation;

import breadcrumbs.CrumbHandler;
import breadcrumbs.CrumbSource;
import breadcrumbs.NoOpCrumbSource;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.OnBoardingScreenActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SettingsActivity;

import configdata.ConfigSnapshot;

import remoteconfig.ActivationStep;
import remoteconfig.ConfigClient;

import tools.ToolsPanel;

public final class SharedCallback implements CrumbSource, ResultContinuation, ResultCallback {
    /**
     * Only onAdFinished reads kind; 2 picks the SettingsActivity branch and any other value picks
     * ToolsPanel.
     */
    public final int kind;
    public final Object target;

    public SharedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void register(CrumbHandler handler) {
        EventBridge bridge = (EventBridge) this.target;
        // The check and the add run under the bridge's monitor, so other code synchronizing on the
        // bridge never sees them half done.
        synchronized (bridge) {
            if (bridge.dispatcher instanceof NoOpCrumbSource) {
                // While the dispatcher is still the no-op placeholder, the handler is also queued
                // in pendingListeners. In both cases it is registered with the current dispatcher.
                bridge.pendingListeners.add(handler);
            }
            bridge.dispatcher.register(handler);
        }
    }

    @Override
    public final void onAdFinished(boolean success) {
        switch (this.kind) {
            case 2: {
                SettingsActivity activity = (SettingsActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only a shown ad resets the user action count to 0; onboarding opens either way.
                if (success) {
                    activity.getPrefHelper().setUserActionCount(0);
                }
                activity.startActivity(new Intent(activity, OnBoardingScreenActivity.class));
                return;
            }
            default: {
                ToolsPanel panel = (ToolsPanel) this.target;
                Intrinsics.checkNotNullParameter(panel, "this$0");
                // On success the counter key in the app-name preferences is reset to 0.
                // ImagesToPdfActivity is launched through the panel's launcher in both cases.
                if (success) {
                    Context context = panel.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    SharedPreferences p = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(p, "context.getSharedPrefere\u2026.app_name), MODE_PRIVATE)");
                    p.edit().putInt("setUserActionCounter1234", 0).apply();
                }
                panel.launcher.launch(new Intent(panel.context, ImagesToPdfActivity.class));
                return;
            }
        }
    }

    @Override
    public final AsyncResult continueWith(Object ignored) {
        ConfigClient client = (ConfigClient) this.target;
        AsyncResult<ConfigSnapshot> fetched = client.fetchedStore.load();
        AsyncResult<ConfigSnapshot> active = client.activeStore.load();
        // The incoming value is ignored. Both store loads start before whenAll, and once both
        // finish, ActivationStep runs on the client's executor with both results.
        return AsyncResults.whenAll(fetched, active).chain(client.executor, new ActivationStep(client, fetched, active));
    }
}
