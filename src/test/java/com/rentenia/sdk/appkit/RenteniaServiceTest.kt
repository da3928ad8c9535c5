/*
 * Drives RenteniaService through Robolectric's service controller. Creating it sets
 * serviceRunning, and binding returns a ServiceBinder holding the same instance. A start command
 * returns START_NOT_STICKY and puts the service in the foreground with id 404 on an ongoing
 * voice-detection channel; destroy clears the flag and the foreground state. In the second test, a
 * stop requested before the first start is carried out once the service is in the foreground.
 */
package com.rentenia.sdk.appkit

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import app.rentenia.mi.ServiceBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RenteniaServiceTest {

    @Test
    fun startingGoesForegroundWithTheOngoingVoiceDetectionNotificationUntilDestroyed() {
        val controller = Robolectric.buildService(RenteniaService::class.java).create()
        val service = controller.get()
        assertTrue(RenteniaService.serviceRunning)
        // The binder must hold this very instance, not a copy or another service.
        assertSame(service, (service.onBind(Intent()) as ServiceBinder).service)

        // START_NOT_STICKY tells Android not to recreate the service after the process is killed.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(Intent(), 0, 1))
        val shadow = shadowOf(service)
        assertTrue(service.foregroundStarted)
        assertEquals(404, shadow.lastForegroundNotificationId)
        val notification = shadow.lastForegroundNotification
        assertEquals("voice-detection", notification.channelId)
        // The ongoing-event bit must be set in the notification's flags.
        assertTrue(notification.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        // The channel must exist on NotificationManager with its display name.
        val channel = service.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("voice-detection")
        assertEquals("Voice detection", channel.name)
        assertFalse(shadow.isStoppedBySelf)

        // Destroy must clear the running flag and foreground state and stop the foreground.
        controller.destroy()
        assertFalse(RenteniaService.serviceRunning)
        assertFalse(service.foregroundStarted)
        assertTrue(shadow.isForegroundStopped)
    }

    @Test
    fun aStopAskedForBeforeStartIsCarriedOutOnceForeground() {
        val service = Robolectric.buildService(RenteniaService::class.java).create().get()
        service.stopRequested = true
        // The start takes a null intent.
        service.onStartCommand(null, 0, 1)
        assertEquals(404, shadowOf(service).lastForegroundNotificationId)
        // The service still went foreground first, then stopped itself.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
