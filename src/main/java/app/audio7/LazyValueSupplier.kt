/*
 * A single function object whose index picks which value to build, passed to lazy as the
 * initializer for the audio focus request, the InputBuilder and the Moshi map adapter.
 */
package app.audio7

import android.media.AudioFocusRequest
import android.media.AudioManager
import app.json.MoshiHolder
import com.squareup.moshi.Types

/**
 * The private constructor limits instances to the three in the companion; any index other than 0
 * or 1 yields the map adapter.
 */
internal class LazyValueSupplier private constructor(private val index: Int) : () -> Any {

  override fun invoke(): Any = when (index) {
    0 -> AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build()
    1 -> InputBuilder()
    else -> MoshiHolder.moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
  }

  companion object {
    val audioFocusRequestFactory = LazyValueSupplier(0)
    val inputBuilderFactory = LazyValueSupplier(1)
    val mapAdapterFactory = LazyValueSupplier(2)
  }

}
