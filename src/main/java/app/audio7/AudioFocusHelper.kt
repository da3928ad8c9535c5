/*
 * Requests or abandons audio focus for a test flow activity, always using one lazily built
 * AUDIOFOCUS_GAIN request object.
 */
package app.audio7

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import io.mimi.sdk.testflow.activity.TestFlowActivity

internal object AudioFocusHelper {
  private val audioFocusRequest by lazy(LazyValueSupplier.audioFocusRequestFactory)
  private val testAudioInput by lazy(LazyValueSupplier.inputBuilderFactory)

  fun setAudioFocus(activity: TestFlowActivity, shouldAcquireAudioFocus: Boolean) {
    val systemService =
      activity.getSystemService(Context.AUDIO_SERVICE)
    val audioManager = systemService as AudioManager
    // Abandoning passes the same request instance that was used to request focus, which is how the
    // platform matches the two calls.
    if (shouldAcquireAudioFocus) audioManager.requestAudioFocus(audioFocusRequest as AudioFocusRequest) else audioManager.abandonAudioFocusRequest(
      audioFocusRequest as AudioFocusRequest
    )
  }

}
