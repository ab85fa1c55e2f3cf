/*
 * Lets a caller register a listener for breadcrumb messages.
 */
package app.logging;

public interface BreadcrumbRegistry {
    void registerHandler(BreadcrumbListener handler);
}
