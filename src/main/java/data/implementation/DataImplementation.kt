/*
 * Reads and writes string entries in the context's preferences DataStore. saveLink writes under
 * the fixed key "saved_link", which getString can read back by that name.
 */
package data.implementation

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import data.DataSource
import kotlinx.coroutines.flow.first

class DataImplementation(private val context: Context) : DataSource {
    override suspend fun getString(name: String): String? {
        return try {
            val key = stringPreferencesKey(name)
            context.dataStore.data.first()[key]
        } catch (e: Exception) {
            // Any failure is logged and returns an empty string, while a missing key returns null,
            // so callers should treat both as absent.
            Log.e("DATA", "String data error: $e")
            ""
        }
    }

    override suspend fun saveLink(link: String) {
        val key = stringPreferencesKey("saved_link")
        context.dataStore.edit { preferences ->
            preferences[key] = link
        }
    }
}
