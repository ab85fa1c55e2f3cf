/*
 * Reads the value stored under the saved_link key from repository.
 */
package app.main.coroutine

import com.prileren.klondi.main.MainViewModel

internal suspend fun MainViewModel.getSavedLink(): Any? {
    return repository.getString("saved_link")
}
