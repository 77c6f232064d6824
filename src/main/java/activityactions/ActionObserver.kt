/*
 * Reacts to LiveData-style emissions in one of two ways chosen by kind. With kind 0 the value is a
 * package name for DeleteActivity, which either launches that app or asks to uninstall it. Any
 * other kind treats the value as a reward flag for SettingActivity, which extends the stored
 * reward time, sets the "ad_bottom" preference and refreshes matching adapter entries. The owner's
 * class must match the kind, because each branch casts it directly.
 */
package activityactions

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import app.activity.BaseActivity
import com.nordeto.barobaro.R
import com.nordeto.barobaro.ui.delete.DeleteActivity
import com.nordeto.barobaro.ui.setting.SettingActivity
import java.util.Calendar
import java.util.Date
import com.nordeto.barobaro.data.model.setting.AdEntity

/**
 * Kind 0 requires a DeleteActivity owner, and every other value requires a SettingActivity owner.
 */
class ActionObserver(private val owner: BaseActivity, private val kind: Int): Observer<Any?> {

    override fun onChanged(value: Any?) {
        when(kind) {
            0 -> {
                val activity = owner as DeleteActivity
                val packageName = value as String?
                if (activity.viewModel.appSelected) {
                    activity.viewModel.appSelected = false
                    val launchIntent: Intent? =
                        activity.packageManager.getLaunchIntentForPackage(packageName ?: "")
                    if (launchIntent != null)
                        activity.startActivity(Intent(activity.packageManager.getLaunchIntentForPackage(packageName!!)))
                    else
                        if (!packageName!!.isBlank())
                            activity.showUninstallDialog(packageName)
                }
            }
            else -> {
                val activity = owner as SettingActivity
                val isReward = value as Boolean?
                activity.viewModel.isRewardChecked.value = true
                if (isReward!!) {
                    // A stored time of 0 means no reward time is saved yet, so it becomes now plus
                    // one calendar day.
                    if (activity.preferences.rewardTime() == 0L) {
                        val today = Date()
                        val cal = Calendar.getInstance()
                        cal.time = today
                        cal.add(Calendar.DATE, 1)
                        activity.preferences.saveRewardTime(cal.timeInMillis)
                        Toast.makeText(activity, activity.getString(R.string.toast_success_text), Toast.LENGTH_LONG).show()
                    } else {
                        // Otherwise one day in milliseconds is added to the stored time, so
                        // rewards stack: a stored T becomes T + 86,400,000.
                        activity.preferences.saveRewardTime(activity.preferences.rewardTime() + 86400000L)
                        Toast.makeText(activity, activity.getString(R.string.toast_success_more_text), Toast.LENGTH_LONG).show()
                    }
                    val preferences = activity.preferences
                    synchronized(preferences) {
                        // The write is made while holding the preferences object's monitor.
                        preferences.sharedPreferences().edit().putBoolean("ad_bottom", true).apply()
                    }
                    // Non-AdEntity items are skipped. Entries are matched by their title against
                    // string resources: the bottom-ad entry is unlocked and the button entry takes
                    // the new reward time, and each changed position is notified.
                    for(i in 0 until activity.settingAdapter.itemCount) {
                        val gridItem = activity.settingAdapter.items[i]
                        val adEntity = gridItem as? AdEntity ?: continue
                        when(adEntity.title) {
                            activity.getString(R.string.lock_ad_bottom_text) -> {
                                adEntity.isUnlocked = true
                                activity.settingAdapter.items[i] = adEntity
                                activity.settingAdapter.notifyItemChanged(i)
                            }
                            activity.getString(R.string.button_ad_text) -> {
                                adEntity.rewardTime = activity.preferences.rewardTime()
                                activity.settingAdapter.items[i] = adEntity
                                activity.settingAdapter.notifyItemChanged(i)
                            }
                        }
                    }
                    // With 20 entries, the entry at position 10 is dropped
                    if (activity.items.size == 20) {
                        activity.items.removeAt(10)
                        // The removal is notified at the same position so the adapter's view stays
                        // in step with the list.
                        activity.settingAdapter.notifyItemRemoved(10)
                    }
                }
            }
        }
    }
}
