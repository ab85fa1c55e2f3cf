// Stand-in for Firebase's Provider.get().
package fetch;

public interface Fetchable {
    Object get();
}
