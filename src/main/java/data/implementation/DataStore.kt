package data.implementation

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's preferences file `files/datastore/data.preferences_pb`, one store per process. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "data")
