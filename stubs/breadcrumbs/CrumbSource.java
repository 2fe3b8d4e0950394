// Stand-in for Crashlytics' BreadcrumbSource (where breadcrumb handlers register) under the name the merged code uses.
package breadcrumbs;

public interface CrumbSource {
    void register(CrumbHandler handler);
}
