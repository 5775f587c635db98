/*
 * Runs a debug log overlay that can be switched on and off, and keeps a persistent notification in
 * step with that state. Each start command either handles a stop intent by cancelling the
 * notification and removing the overlay, or toggles logging and reposts the notification. Bound
 * clients send text through logMsg, which builds the overlay view on the main thread the first
 * time it is needed. Tapping the overlay icon removes the view and stops the service. onCreate
 * sets up notificationManager and mainHandler, so it has to run before onStartCommand or logMsg.
 */
package com.dradatro.android.crm.overlay

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.Looper
import android.support.v4.app.NotificationCompat

import app.ui.NotificationHelper
import com.dradatro.android.crm.overlay.OverlayHelper

class DebugOverlayService : Service() {

    class DebugOverlayServiceBinder(val service: DebugOverlayService) : Binder()

    private var isLoggingEnabled = false

    private val binder = DebugOverlayServiceBinder(this)

    private lateinit var notificationManager: NotificationManager

    private var view: DebugOverlayView? = null
    private lateinit var mainHandler: Handler
    override fun onBind(intent: Intent): DebugOverlayServiceBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NOTIFICATION_SERVICE)
                as NotificationManager
        mainHandler = Handler(Looper.getMainLooper())
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        if (NotificationHelper.isStopIntent(intent)) {
            // Uses id 0, the same id createNotification posts under, so this removes that
            // notification.
            notificationManager.cancel(0)
            isLoggingEnabled = false
            destroyView()
        } else {
            if (OverlayHelper.canDrawOverlays(this)) {
                // Each non-stop start flips the flag, so a second start turns logging off. Without
                // overlay permission the flag is left as it is.
                isLoggingEnabled = !isLoggingEnabled
                if (!this.isLoggingEnabled) {
                    destroyView()
                }
            }
            createNotification()
        }
        // After the process is killed, the system does not restart the service by itself.
        return START_NOT_STICKY
    }

    fun logMsg(msg: String) {
        if (!isLoggingEnabled) {
            return
        }
        // The view is created and changed only on the main looper. The flag is checked again
        // inside because a stop may run between posting and running.
        mainHandler.post {
            if (!isLoggingEnabled) {
                return@post
            }
            if (view == null) {
                view = DebugOverlayView(applicationContext)
                view!!.iconView.setOnClickListener {
                    destroyView()
                    stopSelf()
                }
            }
            view?.logMessage(msg)
        }
    }

    private fun destroyView() {
        view?.release()
        view = null
    }

    fun createNotification() {
        val notificationBuilder: NotificationCompat.Builder
        if (OverlayHelper.canDrawOverlays(this)) {
            notificationBuilder = NotificationHelper.createNotificationBuilder(
                this, isLoggingEnabled
            )
        } else {
            notificationBuilder = OverlayHelper.createOverlayNotification(
                this, this::createNotification
            )
        }
        notificationBuilder.setOnlyAlertOnce(true)
        val notification = notificationBuilder.build()
        // This assignment replaces any flags set by the builder, so the notification cannot be
        // cleared by the user.
        notification.flags = Notification.FLAG_NO_CLEAR
        notificationManager.notify(0, notification)
    }

    companion object
}
