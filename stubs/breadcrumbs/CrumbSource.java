// Stand-in for Crashlytics' breadcrumb source (hands breadcrumbs to registered handlers).
package breadcrumbs;

public interface CrumbSource {
    void register(CrumbHandler handler);
}
