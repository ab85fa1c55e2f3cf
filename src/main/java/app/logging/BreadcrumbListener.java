/*
 * Callback that receives one breadcrumb message string.
 */
package app.logging;

public interface BreadcrumbListener {
    void onBreadcrumb(String message);
}
