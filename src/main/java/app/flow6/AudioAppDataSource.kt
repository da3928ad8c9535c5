/*
 * Bundles the audio-app API, a feature id, dispatchers and Moshi, which the manifest and
 * voice-control fetches read.
 */
package app.flow6

import audioapp.network.AudioAppApi
import app.coroutines.CoroutineDispatchers
import com.squareup.moshi.Moshi

class AudioAppDataSource(
  val api: AudioAppApi,
  val featureId: String,
  val coroutineDispatchers: CoroutineDispatchers,
  val moshi: Moshi
)
