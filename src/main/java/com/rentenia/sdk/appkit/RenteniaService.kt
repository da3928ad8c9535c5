/*
 * Runs a foreground service that posts an ongoing voice detection notification and hands a
 * ServiceBinder to clients that bind. onCreate and onDestroy keep the shared serviceRunning flag
 * in step with the service's life. onStartCommand creates the channel, goes foreground, and then
 * carries out any stop requested in the meantime. Any failure while going foreground is logged,
 * and the service stops itself.
 */
package com.rentenia.sdk.appkit

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import app.logging.Logger2
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import com.rentenia.earbuds.R
import app.rentenia.mi.ServiceBinder

/**
 * Foreground service that shows the voice detection notification while it is running.
 */
class RenteniaService : LifecycleService() {
    private val binder: ServiceBinder = ServiceBinder(this)
    companion object {
        // Shared by every instance through the companion; true from onCreate until onDestroy.
        var serviceRunning: Boolean = false
    }
    var foregroundStarted: Boolean = false
    /**
     * Public flag for a pending stop; onStartCommand acts on it only after startForeground has
     * run.
     */
    var stopRequested: Boolean = false

    override fun onBind(intent: Intent): IBinder {
        // Calling super keeps LifecycleService's lifecycle events in step before the binder is
        // returned.
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        serviceRunning = true
        super.onCreate()
    }

    override fun onDestroy() {
        Logger2.instance.debug("RenteniaService | onDestroy")
        serviceRunning = false
        foregroundStarted = false
        stopRequested = false
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        super.onStartCommand(intent, flags, startId)
        try {
            val notificationChannel = "voice-detection"
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            // With no NotificationManager available, nothing is posted and foregroundStarted stays
            // false.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        notificationChannel,
                        resources.getString(R.string.voice_detection_channel),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
                val notificationBuilder = NotificationBuilder(this, notificationChannel)
                notificationBuilder.setSmallIcon(R.drawable.ic_notification_small)
                notificationBuilder.setVisibility(1)
                notificationBuilder.setPriority(2)
                notificationBuilder.setWhen(0)
                val message = resources.getString(R.string.voice_detection_description)
                val style = BigTextStyle()
                style.bigText(message)
                notificationBuilder.setStyle(style)
                notificationBuilder.setOngoing(true)
                val notification = notificationBuilder.build()
                startForeground(404, notification)
                foregroundStarted = true
                // A stop asked for before the service went foreground is carried out here.
                if (stopRequested) {
                    stopSelf()
                }
            }
        } catch (e: Exception) {
            Logger2.instance.warnWithCause(
                "RenteniaService | not able to start foreground service.",
                e
            )
            stopSelf()
        }
        // START_NOT_STICKY means the system does not recreate the service after killing its
        // process.
        return START_NOT_STICKY
    }
}
