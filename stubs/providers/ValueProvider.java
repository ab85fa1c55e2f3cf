// Stand-in for Firebase's Provider and its factory role.
package providers;

public interface ValueProvider {

    interface Factory {
        Object fetchValue();
    }
}
