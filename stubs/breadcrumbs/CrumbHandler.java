// Stand-in for Crashlytics' BreadcrumbHandler (gets each breadcrumb) under the name the merged code uses.
package breadcrumbs;

public interface CrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
