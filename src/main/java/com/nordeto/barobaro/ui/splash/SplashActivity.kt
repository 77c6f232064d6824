/*
 * Shows the splash layout, then on every resume checks the active network's transports. With Wi-Fi
 * or cellular it starts MainActivity and finishes; otherwise it shows an OverlayDialog whose
 * confirm button dismisses it and finishes the activity. The back-press callback and
 * lastBackPressTime work together so that a second press within the window exits the process.
 */
package com.nordeto.barobaro.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.nordeto.barobaro.MainActivity
import com.nordeto.barobaro.R
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import app.databinding.SplashBaseBinding
import dialogs.OverlayDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.system.exitProcess

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    /**
     * Zero means no earlier press, so the first press yields elapsed equal to the current time,
     * far above 2000, and only shows the toast.
     */
    private var lastBackPressTime = 0L

    init { lazy { FirebaseAnalytics.getInstance(applicationContext) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<SplashBaseBinding>(this, R.layout.activity_splash)

        // Property initializers run at construction, before onCreate, so backPressCallback is
        // already set here even though it is declared below.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    // A second back press within two seconds exits the app.
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val now = System.currentTimeMillis()
            val elapsed = now - lastBackPressTime
            // Window in milliseconds: presses at 10000 and 11500 give 1500 and exit. A clock that
            // moved backward gives a negative value and is treated like a first press.
            if (elapsed in 0..2000) {
                exitProcess(0)
            } else {
                lastBackPressTime = now
                Toast.makeText(
                    this@SplashActivity,
                    getString(R.string.app_finish_text),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    init { registerForActivityResult(StartIntentSenderForResult()) { } }

    override fun onResume() {
        super.onResume()
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val active = cm.activeNetwork
        val caps = active?.let { cm.getNetworkCapabilities(it) }
        // A network that has neither Wi-Fi nor cellular transport is treated as no connection.
        val type = when {
            caps == null -> "No_Connection"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wifi_State"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular_State"
            else -> "No_Connection"
        }
        if (type == "No_Connection") {
            val dialog = OverlayDialog.newInstance(
                getString(R.string.network_error_text), getString(R.string.confirm_text)
            )
            dialog.listener = OverlayDialog.OnConfirmListener {
                dialog.dismiss()
                finish()
            }
            dialog.show(supportFragmentManager, "NetworkFragmentDialog")
        } else {
            // Finishing removes the splash from the back stack, so back from MainActivity does not
            // return here.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
