// Stand-in for Crashlytics' placeholder breadcrumb source, used until analytics is available: it keeps nothing.
package breadcrumbs;

public final class NoOpCrumbSource implements CrumbSource {
    @Override
    public void register(CrumbHandler handler) {
    }
}
