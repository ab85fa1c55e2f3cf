// Stand-in for Firebase Components' ComponentContainer (raw).
package container;

import java.util.Set;

import provider.Provider;

public interface Container {
    Object get(Class type);

    Set setOf(Class type);

    Provider getProvider(Class type);

    Provider setOfProvider(Class type);
}
