// Stand-in for Firebase Components' Provider.
package components;

public interface ValueProvider {
    Object get();
}
