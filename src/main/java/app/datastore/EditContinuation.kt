/*
 * Applies a suspending block to a mutable form of these preferences and returns that mutable
 * result.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun Preferences.edit(block: suspend MutablePreferences.() -> Unit) = toMutablePreferences().also { block(it) }
