package app.main.coroutine

import MTfDkMRgzYOwXi.etDtt_2
import com.prileren.klondi.main.MainViewModel
import kotlinx.coroutines.withContext

// Loads the phone model on the dispatcher and hands each result to AdIdLogger.
internal suspend fun MainViewModel.launchPhone() {
    // Suspends the caller until loadPhoneModel returns on the etDtt_2.hZ2KU dispatcher.
    withContext(etDtt_2.hZ2KU) {
        config.loadPhoneModel(AdIdLogger(this@launchPhone))
    }
}
