// Stand-in for Crashlytics' background initialisation task (CrashlyticsCore.doBackgroundInitialization) under the name the merged code uses. With no crash-report server there are no reports to send: it only marks the core initialised.
package core;

import java.util.concurrent.Callable;

import settings.SettingsSource;

public final class CrashReportTask implements Callable<Void> {
    public final CrashReportingCore core;
    public final SettingsSource settings;

    public CrashReportTask(CrashReportingCore core, SettingsSource settings) {
        this.core = core;
        this.settings = settings;
    }

    @Override
    public Void call() {
        core.backgroundInitialized = true;
        return null;
    }
}
