// Stand-in for the service a Firebase feature client depends on.
package service;

public interface ServiceDependency {
}
