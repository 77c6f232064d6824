/*
 * Runs a foreground service that draws the apps in SelectedItems as floating overlay icons and
 * turns touches on them into launches, moves and removals. onStartCommand takes a ResultReceiver
 * from the intent and posts a message to a background HandlerThread. That thread's ServiceHandler
 * clears earlier views, places items that have no position, and adds one view per item or a single
 * cycling view. It also adds an optional control view and a hidden drop target, then calls
 * startForeground. onTouch tells a tap from a drag by the time since ACTION_DOWN and reports back
 * through the receiver using the companion's result codes. windowManager and receiver are set in
 * onStartCommand, so the handler, createIconView and the lazy iconEntity all need it to run first.
 */
package com.nordeto.barobaro.data.service

import androidx.core.app.NotificationCompat
import android.view.Display
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process.THREAD_PRIORITY_BACKGROUND
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import model.IconEntity
import android.support.v4.os.ResultReceiver
import com.nordeto.barobaro.MainActivity
import com.nordeto.barobaro.R
import com.makeramen.roundedimageview.RoundedImageView
import model.AppSettingItem
import entity.PositionUpdate
import model.SelectedItems
import storage.AdPreferences
import storage.appIconPositionEntityType
import storage.gson
import storage.iconEntityToJson
import storage.iconEntityType
import util.getBounds
import util.getDisplayMetrics
import util.isAdActive
import util.toIconSize
import util.vibrate
import java.util.ArrayList
import kotlin.math.abs

/**
 * Acts as its own View.OnTouchListener, so every overlay view it creates reports to onTouch, which
 * tells the views apart by view id.
 */
class AppIconService : Service(), View.OnTouchListener {

    /**
     * Snapshot taken at ACTION_DOWN of the time, window position and raw finger position; moves
     * and releases add the raw delta to the window position, e.g. a window at x 100 pressed at raw
     * 300 and released at 340 ends at x 140.
     */
    private var downTime: Long = DEFAULT_ZERO.toLong()
    private var downWindowX: Int = DEFAULT_ZERO
    private var downWindowY: Int = DEFAULT_ZERO
    /**
     * Overlay window type chosen in onStartCommand by API level and used for every LayoutParams
     * built in createIconView.
     */
    private var windowType: Int = DEFAULT_ZERO
    /**
     * Control toggle (id -1), hidden drop target (id -2) and single cycling icon (id -3); each
     * stays null until the handler creates it.
     */
    private var controlView: RoundedImageView? = null
    private var garbageView: ImageView? = null
    private var onlyOneView: RoundedImageView? = null
    /**
     * Position in iconItems of the app the single cycling view shows and launches on its next tap.
     */
    private var currentIndex: Int = DEFAULT_ZERO
    private var downRawX: Float = DEFAULT_ZERO.toFloat()
    private var downRawY: Float = DEFAULT_ZERO.toFloat()
    /**
     * One Bundle reused for every receiver.send, so entries put for an earlier send are still
     * present in later ones.
     */
    private val extras = Bundle()
    private val preferences: AdPreferences by lazy { AdPreferences.getInstance(this@AppIconService) }
    /**
     * Lazy and possibly built from window bounds, so its first read must come after onStartCommand
     * has set windowManager.
     */
    private val iconEntity: IconEntity by lazy { getPositionValue() }
    private lateinit var windowManager: WindowManager
    /**
     * Overwritten by each createIconView call; callers pass it to addView right away, before the
     * next createIconView replaces it.
     */
    private lateinit var layoutParams: WindowManager.LayoutParams
    /**
     * Copy of SelectedItems.items taken by the handler; each per-app view's id is its index in
     * this list.
     */
    private val iconItems = ArrayList<AppSettingItem>()
    /**
     * Per-app overlay views in creation order; removals shift positions, so lookups go by view id
     * rather than by index.
     */
    private val iconViews = ArrayList<RoundedImageView>()
    /**
     * Set from the RECEIVER extra; every position, launch, uninstall and toast message goes back
     * to the starter through it.
     */
    private lateinit var receiver: ResultReceiver
    /**
     * Handler bound to the background thread started in onCreate; it is null only before onCreate
     * has run.
     */
    private var serviceHandler: ServiceHandler? = null

    override fun onBind(intent: Intent): IBinder {
        throw UnsupportedOperationException("Not yet implemented")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        // The overlay is built on this thread's looper through ServiceHandler, not inside
        // onStartCommand itself.
        HandlerThread("ServiceStartArguments", THREAD_PRIORITY_BACKGROUND).apply {
            start()
            serviceHandler = ServiceHandler(looper)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Walks backward so removeAt does not shift the indices still to be visited.
        for (index in iconViews.size - 1 downTo 0) {
            windowManager.removeView(iconViews[index])
            iconViews.removeAt(index)
        }
        // Removes each extra view the handler created; a null field means that view was never
        // added.
        if (controlView != null) windowManager.removeView(controlView)
        if (garbageView != null) windowManager.removeView(garbageView)
        if (onlyOneView != null) windowManager.removeView(onlyOneView)
        // quitSafely lets messages already due run before the background looper stops.
        serviceHandler?.looper?.quitSafely()
    }

    @SuppressLint("ClickableViewAccessibility", "RestrictedApi")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent builds nothing and is answered with START_REDELIVER_INTENT.
        if (intent == null) return START_REDELIVER_INTENT
        // The stop action only stops the service; onDestroy then takes the views down.
        if (intent.action != null && intent.action == "com.nordeto.barobaro.stop") {
            stopSelf()
        } else {
            windowManager = (this@AppIconService.getSystemService(WINDOW_SERVICE) as WindowManager)
            // Starters must supply a RECEIVER extra, because the !! throws without one.
            receiver = if (SDK_INT >= TIRAMISU) {
                intent.getParcelableExtra("RECEIVER", ResultReceiver::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<ResultReceiver>("RECEIVER")!!
            }
            windowType = if (SDK_INT >= O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_PHONE
            }
            // The handler acts on any message without reading its type entry, so every start other
            // than stop rebuilds the overlay.
            serviceHandler?.obtainMessage()?.also { msg ->
                msg.data = Bundle().apply {
                    putString("type", "start")
                }
                serviceHandler?.sendMessage(msg)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Builds a view but does not add it. SELECTED and CONTROL types inflate layout_widget as a
     * RoundedImageView, and other types get a plain ImageView. The id set here is what onTouch
     * switches on.
     */
    fun createIconView(id: Int, entity: PositionUpdate, icon: Bitmap?, type: Int): ImageView {
        // Only the drop target uses this size; every other type uses the stored iconEntity.size.
        val screenSize = getBounds(this@AppIconService, windowManager).toIconSize()
        val imageView = when (type) {
            ENTITY_TYPE_SELECTED -> {
                LayoutInflater.from(this).inflate(R.layout.layout_widget, null) as RoundedImageView
            }
            ENTITY_TYPE_CONTROL -> {
                LayoutInflater.from(this).inflate(R.layout.layout_widget, null) as RoundedImageView
            }
            else -> {
                ImageView(this@AppIconService)
            }
        }
        imageView.id = id
        when (type) {
            ENTITY_TYPE_CONTROL -> {
                imageView.setImageDrawable(ContextCompat.getDrawable(this@AppIconService, R.drawable.free_icon_font_target))
                imageView.alpha = iconEntity.alpha
            }
            ENTITY_TYPE_GARBAGE -> {
                imageView.setImageResource(R.drawable.ic_baseline_cancel_white_30)
                imageView.visibility = View.GONE
            }
            // 0 is no valid entity type
            0 -> {
                throw NullPointerException()
            }
            else -> {
                // Any type other than control, drop target or 0 lands here, and a null icon makes
                // this cast throw.
                imageView.setImageBitmap(icon as Bitmap)
                imageView.alpha = iconEntity.alpha
            }
        }
        // All views share the service as their touch listener.
        imageView.setOnTouchListener(this@AppIconService)
        // No gravity is set, and x and y come straight from the entity; FLAG_NOT_FOCUSABLE with
        // FLAG_NOT_TOUCH_MODAL lets keys and touches outside the icon reach the app underneath.
        val lp = WindowManager.LayoutParams(
            if (type == ENTITY_TYPE_GARBAGE) screenSize else iconEntity.size,
            if (type == ENTITY_TYPE_GARBAGE) screenSize else iconEntity.size,
            entity.x, entity.y, windowType,
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        layoutParams = lp
        return imageView
    }

    /**
     * Builds the ongoing notification that startForeground needs; tapping it opens MainActivity.
     */
    private fun buildNotification(context: Context): Notification {
        val notificationIntent = Intent(context, MainActivity::class.java)

        // FLAG_IMMUTABLE is required from Android 12 (S) on; older versions get
        // FLAG_UPDATE_CURRENT instead.
        val pendingIntent =
            PendingIntent.getActivity(context, 0, notificationIntent, if (SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)

        when {
            SDK_INT >= O -> {
                // Create the NotificationChannel.
                val name = context.getString(R.string.channel_text)
                // Creating a channel with an existing id does not add a second channel, so this
                // can repeat on every build.
                val mChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW)
                mChannel.description = "iconService"
                mChannel.setShowBadge(false)
                val notificationManager: NotificationManager =
                    getSystemService(NotificationManager::class.java)
                notificationManager.createNotificationChannel(mChannel)
            }
        }

        val notificationBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).apply {
            setWhen(System.currentTimeMillis())
            setSmallIcon(R.drawable.ic_noti_baro)
            setContentTitle(context.getString(R.string.content_title))
            setContentText(context.getString(R.string.content_text))
            setOngoing(true)
            // PRIORITY_MIN applies below Android 8; from 8 on, the channel's IMPORTANCE_LOW
            // governs.
            @Suppress("DEPRECATION")
            priority = Notification.PRIORITY_MIN
            setCategory(Notification.CATEGORY_SERVICE)
            setContentIntent(pendingIntent)
        }
        return notificationBuilder.build()
    }

    /**
     * Reads the saved icon size and alpha. A blank or unparsable value falls back to the
     * bounds-derived size with alpha 0.6, and that fallback is then saved. A parsed value returns
     * early and is not rewritten.
     */
    private fun getPositionValue(): IconEntity {
        val entity = if (preferences.iconEntityJson.isBlank()) {
            val iconSize = getBounds(this@AppIconService, windowManager).toIconSize()
            IconEntity(iconSize, 0.6f)
        } else {
            try {
                val strIconEntity = preferences.iconEntityJson
                return gson.fromJson(strIconEntity, iconEntityType.type)
            } catch (e: Exception) {
                val iconSize = getBounds(this@AppIconService, windowManager).toIconSize()
                IconEntity(iconSize, 0.6f)
            }
        }
        preferences.iconEntityJson = iconEntityToJson(entity)
        return entity
    }

    /**
     * Matches by view id because positions in iconViews shift after each removal; the service
     * stops itself once SelectedItems is empty.
     */
    fun removeIconView(viewId: Int) {
        try {
            for (index in iconViews.indices) {
                if (iconViews[index].id == viewId) {
                    windowManager.removeView(iconViews[index])
                    iconViews.removeAt(index)
                    // break leaves the loop right after removeAt, so the shrunken list is not
                    // indexed again.
                    break
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        if (SelectedItems.items.isEmpty()) stopSelf()
    }

    @SuppressLint("RestrictedApi", "ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent?): Boolean {
        // Ad state and delete mode are read again on every event, so preference changes take
        // effect during a gesture.
        val isDeleteActive = isAdActive(preferences)
        val isDeleteModeActive = preferences.store.getBoolean("ad_icon_delete", false)
        val params: WindowManager.LayoutParams = view.layoutParams as WindowManager.LayoutParams
        if (event == null) return false
        val actionType = event.action
        when (actionType) {
            MotionEvent.ACTION_DOWN -> {
                // 움직임이 시작되면
                downTime = System.currentTimeMillis()
                downWindowX = params.x
                downWindowY = params.y
                downRawX = event.rawX
                downRawY = event.rawY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (preferences.isLocked) return true
                // 움직이고 있는 동안
                if (VALIDITY_DURATION < System.currentTimeMillis() - downTime) {
                    params.x = downWindowX + (event.rawX - downRawX).toInt()
                    params.y = downWindowY + (event.rawY - downRawY).toInt()
                    windowManager.updateViewLayout(view, params)
                    if (isDeleteActive) {
                        if (isDeleteModeActive && view.id != CONTROL_VIEW) {
                            garbageView?.visibility = View.VISIBLE
                            // The drop icon turns red inside DELETE_RADIAN as measured by
                            // distanceToGarbage, and stays white outside it.
                            val garbageIcon = if (distanceToGarbage(params.x.toFloat(), params.y.toFloat()) < DELETE_RADIAN) {
                                R.drawable.ic_baseline_cancel_red_30
                            } else {
                                R.drawable.ic_baseline_cancel_white_30
                            }
                            garbageView?.setImageResource(garbageIcon)
                        }
                    } else {
                        preferences.isLocked = false
                    }
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                // The same 180 ms threshold splits a tap from a drag on release.
                val durationTime = System.currentTimeMillis() - downTime
                // 움직임이 종료되면
                garbageView?.visibility = View.GONE
                when (view.id) {
                    CONTROL_VIEW -> {
                        // A quick tap on the control gives a 50 ms vibration before anything else.
                        if (durationTime <= VALIDITY_DURATION) {
                            vibrate(this, 50L)
                            if (isDeleteActive) {
                                // Flips each per-app view between shown and gone, then pushes its
                                // unchanged params so the window manager applies the change.
                                iconViews.forEach { imageView ->
                                    imageView.visibility = if (imageView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                                    val layout = (imageView.layoutParams as WindowManager.LayoutParams)
                                    windowManager.updateViewLayout(imageView, layout)
                                }
                                if (preferences.store.getBoolean("ad_only_one", false) && onlyOneView != null) {
                                    val isVisible = onlyOneView!!.visibility == View.VISIBLE
                                    onlyOneView!!.visibility = if (isVisible) View.GONE else View.VISIBLE
                                    windowManager.updateViewLayout(onlyOneView, onlyOneView!!.layoutParams)
                                }
                            } else {
                                // Without an active ad, the tap only sends a toast to the starter
                                // and clears the saved control position.
                                extras.run {
                                    putString("toast_msg", getString(R.string.valid_timeout_msg_text))
                                }
                                receiver.send(BROADCAST_SERVICE_TOAST, extras)
                                preferences.controlViewJson = ""
                            }
                        } else if (!preferences.isLocked) {
                            params.x = downWindowX + (event.rawX - downRawX).toInt()
                            params.y = downWindowY + (event.rawY - downRawY).toInt()
                            // A drag that ends where it began saves nothing.
                            if ((downWindowX == params.x) && (downWindowY == params.y)) return true
                            val newPositionEntity = PositionUpdate(params.x, params.y, "controlView")
                            preferences.controlViewJson = gson.toJson(newPositionEntity, appIconPositionEntityType.type)
                        }
                    }
                    -3 -> {
                        if (durationTime <= VALIDITY_DURATION) {
                            if (!isDeleteActive) {
                                extras.run {
                                    putString("toast_msg", getString(R.string.valid_timeout_msg_text))
                                }
                                receiver.send(BROADCAST_SERVICE_TOAST, extras)
                                preferences.onlyOneViewJson = ""
                            } else {
                                // Launches the app shown now and then always advances; a package
                                // with no launch intent only produces a toast.
                                packageManager.getLaunchIntentForPackage(iconItems[currentIndex].packageName)?.apply {
                                    this@AppIconService.extras.run {
                                        putString("app_name", iconItems[currentIndex].appName)
                                    }
                                    receiver.send(BROADCAST_SERVICE_RUNTIME, this@AppIconService.extras)

                                    startActivity(this)
                                } ?: run {
                                    extras.run {
                                        putString("toast_msg", getString(R.string.dialog_uninstall_only_one_msg_text))
                                    }
                                    receiver.send(BROADCAST_SERVICE_TOAST, extras)
                                }
                                // Wraps to 0 after the last item: with three items, the index runs
                                // 0, 1, 2, 0.
                                currentIndex = if ((iconItems.size == 1) || (currentIndex == iconItems.size - 1)) 0 else currentIndex + 1
                                (view as ImageView).setImageBitmap(iconItems[currentIndex].icon)
                                windowManager.updateViewLayout(view, params)
                            }
                        } else if (!preferences.isLocked) {
                            params.x = downWindowX + (event.rawX - downRawX).toInt()
                            params.y = downWindowY + (event.rawY - downRawY).toInt()
                            if ((downWindowX == params.x) && (downWindowY == params.y)) return true
                            val distance = distanceToGarbage(params.x.toFloat(), params.y.toFloat())
                            // Dropping the single view on the drop target stops the whole service.
                            if (isDeleteModeActive && distance < DELETE_RADIAN) {
                                stopSelf()
                                return true
                            } else if ((downWindowX == params.x) && (downWindowY == params.y)) return true
                            val newPositionEntity = PositionUpdate(params.x, params.y, "onlyOneView")
                            preferences.onlyOneViewJson = gson.toJson(newPositionEntity, appIconPositionEntityType.type)
                        }
                    }
                    else -> {
                        if (durationTime <= VALIDITY_DURATION) {
                            // Here view.id is the item's index in iconItems, as assigned by the
                            // handler.
                            packageManager.getLaunchIntentForPackage(iconItems[view.id].packageName)?.apply {
                                this@AppIconService.extras.run {
                                    putString("app_name", iconItems[view.id].appName)
                                }
                                receiver.send(BROADCAST_SERVICE_RUNTIME, this@AppIconService.extras)
                                startActivity(this)
                            } ?: run {
                                // A package with no launch intent is treated as uninstalled: its
                                // view is removed and the starter gets its package name.
                                removeIconView(viewId = view.id)
                                extras.run {
                                    putString("package_name", iconItems[view.id].packageName)
                                }
                                receiver.send(BROADCAST_SERVICE_UNINSTALL, extras)
                            }
                        } else {
                            if (preferences.isLocked) return true
                            val id = view.id
                            params.x = downWindowX + (event.rawX - downRawX).toInt()
                            params.y = downWindowY + (event.rawY - downRawY).toInt()
                            if ((downWindowX == params.x) && (downWindowY == params.y)) return true
                            val distance = distanceToGarbage(params.x.toFloat(), params.y.toFloat())
                            // A drop on the target unchecks the app for the starter and deletes it
                            // from SelectedItems before removeIconView, so the stop check there
                            // sees the shortened list.
                            if (isDeleteModeActive && distance < DELETE_RADIAN) {
                                extras.putString("package_name", iconItems[view.id].packageName)
                                extras.putBoolean("checked", false)
                                receiver.send(BROADCAST_SERVICE_CHECKED, extras)
                                SelectedItems.items.remove(iconItems[view.id])
                                removeIconView(viewId = id)
                                return true
                            } else {
                                // Only the starter is told of the new position; SelectedItems and
                                // iconItems keep their old coordinates here.
                                val positionEntity = PositionUpdate(params.x, params.y, iconItems[view.id].packageName)
                                extras.putParcelable("entity", positionEntity)
                                receiver.send(BROADCAST_SERVICE_POSITION, extras)
                            }
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Returns sqrt(|dx| + |dy|) from the drop target's window position, not a Euclidean distance.
     * For example, dx 100 and dy 44 give sqrt(144) = 12, which is not under DELETE_RADIAN 12, so a
     * hit needs |dx| + |dy| below 144. The cast throws if garbageView has not been created.
     */
    fun distanceToGarbage(x: Float, y: Float): Int {
        val layout = (garbageView?.layoutParams as WindowManager.LayoutParams)
        return Math.sqrt(abs(x - layout.x).toDouble() + abs(y - layout.y)).toInt()
    }

    /**
     * Runs on the background HandlerThread and builds the whole overlay from SelectedItems; with
     * an empty selection it does nothing, not even startForeground.
     */
    inner class ServiceHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            if (SelectedItems.items.size > 0) {
                // A repeated start shows the current selection afresh: the last start's views go
                // first, so none is added twice or left on screen.
                iconViews.forEach { windowManager.removeView(it) }
                iconViews.clear()
                iconItems.clear()
                listOfNotNull(controlView, garbageView, onlyOneView).forEach { windowManager.removeView(it) }
                controlView = null
                onlyOneView = null
                currentIndex = 0
                iconItems.addAll(SelectedItems.items)
                // Half an icon, used as an extra vertical offset in the default positions.
                val iconSize = iconEntity.size / 2
                // Metrics come from a display context on API 30 and up, and from the deprecated
                // defaultDisplay below that.
                val point = if (SDK_INT >= Build.VERSION_CODES.R) {
                    val display = DisplayManagerCompat.getInstance(this@AppIconService).getDisplay(Display.DEFAULT_DISPLAY)!!
                    val displayContext = createDisplayContext(display)
                    displayContext.resources.displayMetrics
                } else {
                    val dm = DisplayMetrics()
                    @Suppress("DEPRECATION")
                    windowManager.defaultDisplay.getMetrics(dm)
                    dm
                }
                val centerWidth = point.widthPixels / 2
                val centerHeight = point.heightPixels / 2
                var verticalIndex = 0
                val positionUpdateEntity = ArrayList<PositionUpdate>()
                // Only items still at (0, 0) get a default slot; the others keep their stored
                // position.
                for (eachCount in 0 until SelectedItems.items.size) {
                    val appSelectedItem = SelectedItems[eachCount]
                    if (appSelectedItem.x == 0 && appSelectedItem.y == 0) {
                        // Example on a 1080x2340 screen with icon size 150 and density 3 (10 dp =
                        // 30): x = 540 - 150 + 30 = 420, and item 0 gets y = 0 + 300 + 75 - 1170 =
                        // -795, item 1 gets -645.
                        appSelectedItem.x = centerWidth - iconEntity.size +
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
                        appSelectedItem.y = iconEntity.size * eachCount + iconEntity.size * 2 + iconSize - centerHeight
                        // not enough room below: move to the next column
                        if (centerHeight - iconEntity.size <= appSelectedItem.y || centerHeight - iconEntity.size - appSelectedItem.y < iconEntity.size) {
                            // All wrapped items share verticalIndex and step one icon left, so
                            // there are at most two columns. In the example above, item 12 reaches
                            // y 1005 with 1020 - 1005 < 150, so it moves to x 270, y -795.
                            appSelectedItem.x = appSelectedItem.x - iconEntity.size
                            appSelectedItem.y = iconEntity.size * verticalIndex + iconEntity.size * 2 + iconSize - centerHeight
                            verticalIndex++
                        }
                        // The placed item is written back, and its slot goes to the starter in one
                        // POSITIONS batch below.
                        SelectedItems.items[eachCount] = appSelectedItem
                        positionUpdateEntity.add(PositionUpdate(appSelectedItem.x, appSelectedItem.y, appSelectedItem.packageName))
                    }
                }
                if (positionUpdateEntity.isNotEmpty()) {
                    extras.putParcelableArrayList("entity", positionUpdateEntity)
                    receiver.send(BROADCAST_SERVICE_POSITIONS, extras)
                }
                // With the ad active and single-view mode on, one view for iconItems[0] replaces
                // the per-app views.
                if (isAdActive(preferences) && preferences.store.getBoolean("ad_only_one", false)) {
                    val appSelectedItem = iconItems[currentIndex]
                    // A blank or unreadable saved position falls back to the slot the first
                    // default item would get.
                    val onlyOneJson = preferences.store.getString("only_one_view", "").toString()
                    val positionEntity: PositionUpdate = if (onlyOneJson.isBlank()) {
                        val halfSize = iconEntity.size / 2
                        val metrics = getDisplayMetrics(this@AppIconService, windowManager)
                        PositionUpdate(
                            metrics.widthPixels / 2 - iconEntity.size +
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt(),
                            iconEntity.size * 2 + halfSize - metrics.heightPixels / 2, "onlyOneView"
                        )
                    } else {
                        try {
                            gson.fromJson<PositionUpdate>(
                                onlyOneJson,
                                appIconPositionEntityType.type
                            )
                        } catch (e: Exception) {
                            val halfSize = iconEntity.size / 2
                            val metrics = getDisplayMetrics(this@AppIconService, windowManager)
                            PositionUpdate(
                                metrics.widthPixels / 2 - iconEntity.size +
                                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt(),
                                iconEntity.size * 2 + halfSize - metrics.heightPixels / 2, "onlyOneView"
                            )
                        }
                    }
                    // Id -3 routes this view to the cycling branch of onTouch.
                    onlyOneView = createIconView(-3, positionEntity, appSelectedItem.icon, ENTITY_TYPE_SELECTED) as RoundedImageView
                    windowManager.addView(onlyOneView, layoutParams)
                } else {
                    // Adds views in index order, so iconViews[index] exists when addView reads it.
                    for (index in 0 until SelectedItems.items.size) {
                        val positionEntity = PositionUpdate(SelectedItems[index].x, SelectedItems[index].y, SelectedItems[index].packageName)
                        iconViews.add(createIconView(index, positionEntity, SelectedItems[index].icon, ENTITY_TYPE_SELECTED) as RoundedImageView)
                        windowManager.addView(iconViews[index], layoutParams)
                    }
                }
                val isIconHidden: Boolean = preferences.store.getBoolean("ad_icon_hidden", false)
                val pauseUntil = preferences.pauseUntil
                // An expired or unset pause is reset to 0 here.
                val isPauseActive = if (pauseUntil == 0L || pauseUntil - System.currentTimeMillis() <= 0L) {
                    preferences.pauseUntil = 0L
                    false
                } else {
                    true
                }
                // The control view appears only while a pause is running and icons are set to
                // hidden.
                if (isPauseActive && isIconHidden) {
                    val controlJson = preferences.store.getString("control_view", "").toString()
                    val positionEntity: PositionUpdate = if (controlJson.isBlank()) {
                        PositionUpdate(0, 0, "controlView")
                    } else {
                        try {
                            gson.fromJson<PositionUpdate>(
                                controlJson,
                                appIconPositionEntityType.type
                            )
                        } catch (e: Exception) {
                            PositionUpdate(0, 0, "controlView")
                        }
                    }
                    controlView = createIconView(CONTROL_VIEW, positionEntity, null, ENTITY_TYPE_CONTROL) as RoundedImageView
                    windowManager.addView(controlView, layoutParams)
                }
                // The drop target is always recreated at (0, 0), hidden until a drag in delete
                // mode shows it.
                garbageView = createIconView(-2, PositionUpdate(0, 0, "garbageView"), null, ENTITY_TYPE_GARBAGE).apply {
                    windowManager.addView(this, this@AppIconService.layoutParams)
                }
                // startForeground comes last, after all views are added, so an empty selection
                // never reaches it.
                this@AppIconService.startForeground(NOTIFICATION_ID, buildNotification(this@AppIconService))
            }
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0

        /**
         * The channel id is the notification id written as a string.
         */
        private const val NOTIFICATION_CHANNEL_ID = "820607"
        private const val NOTIFICATION_ID = 820607

        // touches shorter than this (ms) count as a click
        private const val VALIDITY_DURATION = 180L
        /**
         * Compared against the value from distanceToGarbage, which is not a pixel distance.
         */
        private const val DELETE_RADIAN = 12
        /**
         * View ids: -1 is the control, -2 the drop target and -3 the single view, while per-app
         * views use non-negative indices.
         */
        private const val CONTROL_VIEW = -1

        // kinds of view built by createIconView
        private const val ENTITY_TYPE_SELECTED = 1
        private const val ENTITY_TYPE_CONTROL = 2
        private const val ENTITY_TYPE_GARBAGE = 3

        // result codes sent to the receiver
        private const val BROADCAST_SERVICE_POSITION = 1001
        private const val BROADCAST_SERVICE_POSITIONS = 1002
        private const val BROADCAST_SERVICE_CHECKED = 1003
        private const val BROADCAST_SERVICE_UNINSTALL = 1004
        private const val BROADCAST_SERVICE_RUNTIME = 1005
        private const val BROADCAST_SERVICE_TOAST = 1006
    }
}
