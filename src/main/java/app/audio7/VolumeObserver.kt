/*
 * Reports the music stream's current and maximum volume to a single listener. start builds the
 * volume source and stores the listener, sends one reading at once, and then watches system
 * settings; each change re-reads and reports the volume on the main thread. stop unregisters the
 * observer and drops the listener. start must run before notifyVolumeChanged, because the lateinit
 * provider is only set there.
 */
package app.audio7

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.media.VolumeSource
import app.store2.Log

/**
 * Class that observes Android media volume.
 */
internal class VolumeObserver(private val ctx: Context) {

  private val log by Log
  private lateinit var mediaVolumeProvider: VolumeSource
  private var volumeListener: ((Int, Int) -> Unit)? = null

  fun notifyVolumeChanged() {
    // The provider's source must itself be a VolumeSource whose source is an AudioManager; if not,
    // these casts throw ClassCastException.
    val volumeSource = mediaVolumeProvider.source as VolumeSource
    val audioManager = volumeSource.source as AudioManager
    val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    val maxVolume = volumeSource.maxVolume()
    Log.write(log.tag, android.util.Log.INFO, "onMediaVolumeChanged(curr: $currentVolume, max: $maxVolume)", null)
    // Before start or after stop there is no listener, so the reading is only logged.
    volumeListener?.invoke(currentVolume, maxVolume)
  }

  private val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
    override fun onChange(selfChange: Boolean) {
      notifyVolumeChanged()
    }
  }

  fun start(listener: (Int, Int) -> Unit) {
    Log.write(log.tag, android.util.Log.INFO, "START", null)
    mediaVolumeProvider = VolumeSource(VolumeSource(ctx, 4), 5)
    volumeListener = listener
    // The first reading goes out before registration, so the listener gets a value without waiting
    // for a settings change.
    notifyVolumeChanged()
    ctx.contentResolver
      .registerContentObserver(Settings.System.CONTENT_URI, true, contentObserver)
  }

  /** Stops observing: unregisters the content observer and drops the listener. */
  fun stop() {
    Log.write(log.tag, android.util.Log.INFO, "STOP", null)
    ctx.contentResolver.unregisterContentObserver(contentObserver)
    volumeListener = null
  }
}
