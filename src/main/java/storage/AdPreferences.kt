/*
 * A lazily created singleton over one SharedPreferences file. Every setter uses apply, so a read
 * right after a write already sees the new value while the disk write happens later. pauseUntil,
 * setAdTime, setUnlockExpiry, rewardTime and saveRewardTime all read or write the same ad_time
 * long through getCooldown and setCooldown. Setting any one of them therefore replaces the others.
 */
package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, kept in one SharedPreferences file: the icon setting (JSON), the expiry time
 * of the ad reward or unlock (cooldown, ad time, reward time and the icons' pause are that one
 * value), the places of the single icon and the control view (JSON), and the ad option flags,
 * which callers read and write directly under their keys; isLocked is the "fixed icons" option.
 */
class AdPreferences private constructor(context: Context) {
    /**
     * applicationContext keeps the process-wide instance from holding on to an Activity.
     */
    @JvmField val store: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    val sharedPreferences: SharedPreferences get() = store

    fun sharedPreferences(): SharedPreferences = store

    /**
     * The ?: turns a null from getString into the default, so the property type stays non-null.
     */
    var iconEntityJson: String
        get() = store.getString(KEY_ICON_SETTING, "") ?: ""
        set(value) = store.edit().putString(KEY_ICON_SETTING, value).apply()

    var isLocked: Boolean
        get() = store.getBoolean(KEY_ICON_FIX, false)
        set(value) = store.edit().putBoolean(KEY_ICON_FIX, value).apply()

    var pauseUntil: Long
        get() = getCooldown()
        set(value) = setCooldown(value)

    var onlyOneViewJson: String
        get() = store.getString(KEY_ONLY_ONE_VIEW, "") ?: ""
        set(value) = store.edit().putString(KEY_ONLY_ONE_VIEW, value).apply()

    var controlViewJson: String
        get() = store.getString(KEY_CONTROL_VIEW, "") ?: ""
        set(value) = store.edit().putString(KEY_CONTROL_VIEW, value).apply()

    /**
     * Reads 0 while never set, so isAdActive stays false until an expiry is stored.
     */
    fun getCooldown(): Long = store.getLong(KEY_AD_TIME, 0L)

    fun setCooldown(time: Long) = store.edit().putLong(KEY_AD_TIME, time).apply()

    fun setAdTime(time: Long) = setCooldown(time)

    fun setUnlockExpiry(time: Long) = setCooldown(time)

    fun rewardTime(): Long = getCooldown()

    fun saveRewardTime(time: Long) = setCooldown(time)

    fun setAdIconState(enabled: Boolean) = store.edit().putBoolean(KEY_ICON_DELETE, enabled).apply()

    fun setAdIconValue(value: String) = store.edit().putString(KEY_CONTROL_VIEW, value).apply()

    fun setAdOnlyOneValue(value: String) = store.edit().putString(KEY_ONLY_ONE_VIEW, value).apply()

    companion object {
        private const val PREFS_NAME = "ad_preferences"
        private const val KEY_ICON_SETTING = "icon_setting"
        private const val KEY_AD_TIME = "ad_time"
        private const val KEY_ICON_FIX = "ad_icon_fix"
        private const val KEY_ICON_DELETE = "ad_icon_delete"
        private const val KEY_ONLY_ONE_VIEW = "only_one_view"
        private const val KEY_CONTROL_VIEW = "control_view"

        @Volatile private var instance: AdPreferences? = null

        // Double-checked locking: the volatile read skips the lock once an instance exists. The
        // second check inside synchronized stops two threads from each building one.
        @JvmStatic
        fun getInstance(context: Context): AdPreferences =
            instance ?: synchronized(this) { instance ?: AdPreferences(context).also { instance = it } }
    }

    /**
     * A second entry point to the same singleton; create never builds another instance.
     */
    object PrefsStoreFactory {
        @JvmStatic
        fun create(context: Context): AdPreferences = getInstance(context)
    }
}
