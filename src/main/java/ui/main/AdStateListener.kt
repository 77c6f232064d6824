/*
 * Relays ad callbacks into MainViewModel: a state change sets adLoaded, and an error shows any
 * non-blank message as a toast, sets adShown and passes its flag to adFailed.
 */
package ui.main

import ads.AdManager
import android.app.Application
import android.widget.Toast

class AdStateListener (private val viewModel: MainViewModel) : AdManager.AdCallback {
    override fun onAdStateChanged(loaded: Boolean) {
        viewModel.adLoaded.value = loaded
    }

    override fun onAdError(msg: String, loaded: Boolean) {
        if (!msg.isBlank()) {
            Toast.makeText(viewModel.getApplication<Application>(), msg, Toast.LENGTH_LONG).show()
        }
        viewModel.adShown = true
        viewModel.adFailed.value = loaded
    }
}
