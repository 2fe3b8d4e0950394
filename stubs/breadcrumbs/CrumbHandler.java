// Stand-in for Crashlytics' breadcrumb handler (receives analytics breadcrumbs).
package breadcrumbs;

public interface CrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
