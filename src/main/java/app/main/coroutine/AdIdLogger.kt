/*
 * Callback that logs each PhoneModel it receives, then publishes it through mutablePhone.
 */
package app.main.coroutine

import android.util.Log
import com.prileren.klondi.main.MainViewModel
import app.tracking.model.PhoneModel

class AdIdLogger(
    private val viewModel: MainViewModel
) : Function1<PhoneModel, Unit> {

    override fun invoke(model: PhoneModel) {
        Log.e("GAID", model.toString())
        // postValue allows this call from a background thread.
        viewModel.mutablePhone.postValue(model)
    }
}
