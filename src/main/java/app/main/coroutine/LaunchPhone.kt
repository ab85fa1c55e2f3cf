package app.main.coroutine

import kotlinx.coroutines.Dispatchers
import com.prileren.klondi.main.MainViewModel
import kotlinx.coroutines.withContext

// Loads the phone model on the dispatcher and hands each result to AdIdLogger.
internal suspend fun MainViewModel.launchPhone() {
    // Suspends the caller until loadPhoneModel returns on the Dispatchers.IO dispatcher.
    withContext(Dispatchers.IO) {
        config.loadPhoneModel(AdIdLogger(this@launchPhone))
    }
}
