// Stand-in for Firebase's Provider (javax.inject shape).
package provider;

public interface Provider<T> {
    T get();
}
