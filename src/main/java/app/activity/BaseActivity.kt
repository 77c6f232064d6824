/*
 * Acts as the shared base screen: it gates the app behind the overlay and notification
 * permissions, manages the ad banner and ad settings, and hands off to AppIconService when the
 * user leaves. onStart stops a running AppIconService and clears SelectedItems. It then asks for
 * the overlay permission first and returns early while that is missing, and only after that deals
 * with notifications and the first-run notice. onResume checks connectivity, requests update info,
 * and resets stored ad settings once the cooldown is over. onPause collects the selection and,
 * when its conditions hold, starts the service with resultReceiver and finishes; the service
 * reports back through resultReceiver's result codes, which drive MainViewModel.
 */
package app.activity

import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.support.v4.os.ResultReceiver
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import callback.UpdateResultCallback

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.nordeto.barobaro.R
import com.nordeto.barobaro.data.service.AppIconService

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult

import dialogs.OverlayDialog

import entity.PositionUpdate

import model.SelectedItems

import storage.AdPreferences

import result.OverlayResultCallback

import ui.main.AdStateListener
import ui.main.MainViewModel

open class BaseActivity : AppCompatActivity() {
    @JvmField var isActive: Boolean = true

    companion object {
        /**
         * Used as zero both for resetting the ad time and as the threshold the selection size must
         * exceed in onPause.
         */
        const val INITIAL_VALUE = 0
    }

    /**
     * Scoped to this activity and built through ViewModelFactory(this), so every screen deriving
     * from this class gets its own MainViewModel.
     */
    val viewModel: MainViewModel by viewModels { ViewModelFactory(this) }
    /**
     * Fetched on first access, which happens after the activity has a context.
     */
    val preferences : AdPreferences  by lazy {
        AdPreferences.getInstance(this)
    }

    /**
     * Launchers are registered as field initializers because the Activity Result API requires
     * registration before the activity reaches STARTED; registering later throws.
     */
    val overlayLauncher = registerForActivityResult(StartActivityForResult(), OverlayResultCallback())
    val updateLauncher = registerForActivityResult(StartIntentSenderForResult(), UpdateResultCallback(this))
    /**
     * Created lazily from the application context, so the manager does not hold onto this
     * activity.
     */
    val appUpdateManager by lazy { AppUpdateManagerFactory.create(this.applicationContext) }
    private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), BooleanResultCallback(this) as ActivityResultCallback<Boolean>)


    /**
     * Bound to a main-looper Handler, so onReceiveResult runs on the main thread, where Toasts and
     * the view model are touched; it is sent to AppIconService as the "RECEIVER" extra in onPause.
     */
    private val resultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            when (resultCode) {
                // Shows the service's "toast_msg" text, but only when notifications are enabled; a
                // missing bundle yields a null message.
                1006 -> {
                    if (NotificationManagerCompat.from(this@BaseActivity).areNotificationsEnabled()) {
                        val msg: String? = resultData?.getString("toast_msg")
                        Toast.makeText(this@BaseActivity, msg, Toast.LENGTH_SHORT).show()
                    }
                }

                // Confirms an uninstall, then drops the package from the list and deletes it; if
                // "package_name" is absent, only the toast can happen.
                1004 -> {
                    if (NotificationManagerCompat.from(this@BaseActivity).areNotificationsEnabled())
                        Toast.makeText(this@BaseActivity, getString(R.string.dialog_uninstall_msg_text), Toast.LENGTH_SHORT).show()

                    resultData?.getString("package_name")?.let { packageName ->
                        viewModel.removeItem(packageName)
                        viewModel.delete(packageName)
                    }
                }

                // Acts only when the package name is non-blank and "checked" is explicitly false;
                // a null bundle makes isServiceApp null, which is not false, so nothing is
                // updated.
                1003 -> {
                    val packageName = resultData?.getString("package_name")
                    val isServiceApp = resultData?.getBoolean("checked")
                    
                    if (!packageName.isNullOrBlank() && isServiceApp == false) {
                        viewModel.update(packageName,false)
                    }
                }

                1001 -> {
                    // API 33 and later use the typed getParcelable overload; older versions fall
                    // back to the deprecated untyped one.
                    val extras = if (Build.VERSION.SDK_INT >= 33) {
                        resultData?.getParcelable(
                            "entity",
                            PositionUpdate::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        resultData?.getParcelable<PositionUpdate>("entity")
                    }
                    extras?.let { viewModel.updatePosition(it) }
                }

                1002 -> {
                    val dataList = if (Build.VERSION.SDK_INT >= 33) {
                        resultData?.getParcelableArrayList("entity", PositionUpdate::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        resultData?.getParcelableArrayList<PositionUpdate>("entity")
                    }

                    // Each entry is applied to the view model one at a time, in list order.
                    dataList?.forEach { data ->
                        viewModel.updatePosition(data)
                    }
                }

                // Only logs the selection; an absent "app_name" is ignored.
                1005 -> {
                    resultData?.getString("app_name")?.let { appName ->
                        viewModel.logAppSelected(appName)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Setting adShown to true makes onPause skip the service handoff and finish(), so leaving for
     * the settings screen keeps this activity alive.
     */
    fun openAppSettings(packageName: String) {
        viewModel.adShown = true
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:$packageName")
        ).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    /**
     * Initializes Mobile Ads with the ad manager's context and loads its request; the listener is
     * attached only after loadAd is called.
     */
    protected fun initAds(view: AdView) {
        val adManager = viewModel.adManager
        MobileAds.initialize(adManager.context)
        view.loadAd(adManager.adRequest)
        adManager.listener = AdStateListener(viewModel)
    }

    /**
     * Outside the cooldown the banner is resumed and shown; during it, the banner is paused and
     * set to GONE so it takes no layout space.
     */
    protected fun updateAdVisibility(view: AdView) {
        if (!viewModel.isCooldownActive()) {
            view.resume()
            view.visibility = View.VISIBLE
        } else {
            view.pause()
            view.visibility = View.GONE
        }
    }

    /**
     * Confirming writes is_first = false, so the checks in onStart stop showing this notice on
     * later starts.
     */
    fun showFirstNoticeDialog() {
        val dialog = OverlayDialog.newInstance(
            getString(R.string.dialog_first_notice_text),
            getString(R.string.confirm_text)
        )
        dialog.listener = object : OverlayDialog.OnConfirmListener {
            override fun onConfirmClick() {
                synchronized(preferences) {
                    preferences.sharedPreferences.edit().putBoolean("is_first", false).apply()
                }
                dialog.dismiss()
            }
        }
        dialog.show(
            this@BaseActivity.supportFragmentManager,
            "FirstNoticeFragmentDialog"
        )
    }

    /**
     * Shown when notifications are blocked or need a rationale; confirming opens this app's own
     * details page in system settings.
     */
    fun showOverlayDialog() {
        val dialog = OverlayDialog.newInstance(
            getString(R.string.post_notification_msg_text),
            getString(R.string.overlay_btn_text)
        )
        dialog.listener = object : OverlayDialog.OnConfirmListener {
            override fun onConfirmClick() {
                viewModel.adShown = true
                openAppSettings(this@BaseActivity.packageName)
            }
        }
        dialog.show(this@BaseActivity.supportFragmentManager, "OverlayFragmentDialog")
    }

    /**
     * Confirming clears adShown and removes the package from both the list and storage, the same
     * steps result code 1004 runs.
     */
    fun showUninstallDialog(packageName:String) {
        val dialog = OverlayDialog.newInstance(
            getString(R.string.dialog_uninstall_msg_text),
            getString(R.string.confirm_text)
        )
        dialog.listener = object : OverlayDialog.OnConfirmListener {
            override fun onConfirmClick() {
                viewModel.adShown = false
                viewModel.removeItem(packageName)
                viewModel.delete(packageName)
            }
        }
        dialog.show(this@BaseActivity.supportFragmentManager, "UninstallFragmentDialog")
    }

    /**
     * Recomputed on every read. Wi-Fi is checked before cellular, so a network that has both
     * reports "Wifi_State"; any other transport, such as Ethernet, reports "No_Connection".
     */
    private val networkState: String get() {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork ?: return "No_Connection"
        val nwc = cm.getNetworkCapabilities(activeNetwork) ?: return "No_Connection"

        return when {
            nwc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wifi_State"
            nwc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular_State"
            else -> "No_Connection"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
    }

    /**
     * Final, so subclasses cannot change this start-up order.
     */
    final override fun onStart() {
        super.onStart()
        isActive = true

        // Stop a running icon service before showing the list again
        val isServiceRunning = try {
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // On recent Android versions getRunningServices lists only the caller's own services;
            // any exception is treated as "not running".
            activityManager.getRunningServices(Int.MAX_VALUE).any {
                AppIconService::class.java.name == it.service.className
            }
        } catch (e: Exception) {
            false
        }
        if (isServiceRunning) {
            val stopIntent = Intent(this, AppIconService::class.java)
            // The service is stopped by sending this action through startService, not by calling
            // stopService.
            stopIntent.action = "com.nordeto.barobaro.stop"
            startService(stopIntent)
            SelectedItems.clear()
        }

        // The overlay permission comes first; returning here skips the notification checks until a
        // later onStart finds the permission granted.
        if (!Settings.canDrawOverlays(this)) {
            val dialog = OverlayDialog.newInstance(
                getString(R.string.overlay_msg_text),
                getString(R.string.overlay_btn_text)
            )
            dialog.listener = OverlayPermissionListener(this)
            dialog.show(supportFragmentManager, "OverlayFragmentDialog")
            return
        }

        // From API 33 notifications need a runtime permission. When no rationale is needed the
        // system prompt is launched; otherwise the dialog sends the user to settings.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {

                val needRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.POST_NOTIFICATIONS)

                if (!needRationale) {
                    notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    showOverlayDialog()
                }
            } else {
                // is_first defaults to true, so a fresh install shows the notice once permission
                // is in place.
                if (preferences.sharedPreferences.getBoolean("is_first", true)) {
                    showFirstNoticeDialog()
                }
            }
        } else {
            // Below API 33 there is no runtime prompt, so only the enabled state can be checked,
            // and the first notice waits until notifications are on.
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()){
                showOverlayDialog()
                return
            }
            if (preferences.sharedPreferences.getBoolean("is_first", true)) {
                showFirstNoticeDialog()
            }
        }
    }

    /**
     * Runs on every return to the screen, so the network check and the update check repeat each
     * time.
     */
    override fun onResume() {
        super.onResume()
        isActive = true
        if (networkState == "No_Connection") {
            val dialog = OverlayDialog.newInstance(
                getString(R.string.network_error_text),
                getString(R.string.confirm_text)
            )
            // Without a connection, the dialog's listener receives both this activity and the
            // dialog itself.
            dialog.listener = FinishAndHideListener(this,dialog)
            dialog.show(this@BaseActivity.supportFragmentManager, "NetworkFragmentDialog")
        } else {

                val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                // With a connection, the update info result goes through UpdateRequestLambda,
                // which receives this activity.
                appUpdateInfoTask.addOnSuccessListener(FunctionCallback(UpdateRequestLambda(this)))

        }
        // Once the cooldown has ended, every stored ad setting goes back to its default: the time
        // to zero, the flags to false and the values to empty. Each boolean write is done under a
        // lock on the preferences object.
        if (!viewModel.isCooldownActive()) {
            preferences.sharedPreferences.edit()
            preferences.setAdTime(INITIAL_VALUE.toLong())
            synchronized(preferences) {
                preferences.sharedPreferences.edit().putBoolean("ad_bottom", false).apply()
            }
            synchronized(preferences) {
                preferences.sharedPreferences.edit().putBoolean("ad_icon_fix", false).apply()
            }
            preferences.setAdIconState(false)
            synchronized(preferences) {
                preferences.sharedPreferences.edit().putBoolean("ad_icon_hidden", false).apply()
            }
            preferences.setAdIconValue("")
            synchronized(preferences) {
                preferences.sharedPreferences.edit().putBoolean("ad_app_all_start", false).apply()
            }
            synchronized(preferences) {
                preferences.sharedPreferences.edit().putBoolean("ad_only_one", false).apply()
            }
            preferences.setAdOnlyOneValue("")
        }
    }

    /**
     * Handoff needs all four conditions. For example, on Wi-Fi with adShown false, two selected
     * apps and enabled true, the service starts and the activity finishes; with zero apps
     * selected, nothing happens.
     */
    override fun onPause() {
        if (isActive) {
            viewModel.collectSelected()
            if (networkState != "No_Connection" &&
                !viewModel.adShown &&
                SelectedItems.getSize() > INITIAL_VALUE &&
                viewModel.enabled.value == true) {

                val serviceIntent = Intent(this, AppIconService::class.java)
                serviceIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Gives the service the channel that resultReceiver listens on.
                serviceIntent.putExtra("RECEIVER", resultReceiver)

                // Apps are launched only when "ad_app_all_start" is set and the view model's
                // dialog is visible.
                if (
                    viewModel.prefs.sharedPreferences.getBoolean("ad_app_all_start", false) &&
                    viewModel.dialogVisible.value == true) {

                    // Launches each selected app in order, waiting INTENT_DELAY_TIME between
                    // starts; the service below starts without waiting for this loop.
                    // A copy: onStart clears SelectedItems when the user comes back mid-loop.
                    val apps = SelectedItems.items.toList()
                    // This scope is not tied to the activity lifecycle, so the loop keeps running
                    // after finish() below.
                    CoroutineScope(Dispatchers.IO).launch {
                        for (item in apps){
                            packageManager.getLaunchIntentForPackage(item.packageName)?.let { startActivity(Intent(it)) }
                            delay(AppConstants.INTENT_DELAY_TIME)
                        }
                    }
                }
                // From API 26 a background-bound service must be started as a foreground service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serviceIntent)
                } else {
                    startService(serviceIntent)
                }
                finish()
            }
        }
        // super.onPause runs after the handoff, whether or not it happened.
        super.onPause()
    }
}
