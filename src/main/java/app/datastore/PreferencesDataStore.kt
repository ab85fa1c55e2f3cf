/*
 * Forwards every DataStore member to the delegate except updateData, which converts the
 * transform's result back to immutable Preferences before storing.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PreferencesDataStore(delegate: DataStore<Preferences>) : DataStore<Preferences> by delegate {
    private val delegate: DataStore<Preferences> = delegate

    /**
     * The transform must return MutablePreferences, as Preferences.edit does, or the cast throws
     * ClassCastException.
     */
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        // The transformed result is marked as frozen before it is stored
        return delegate.updateData { (transform(it) as MutablePreferences).toPreferences() }
    }
}
