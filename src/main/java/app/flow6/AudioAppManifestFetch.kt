/*
 * Fetches the audio-app manifest for the source's feature id and maps it to the domain type with
 * the source's Moshi.
 */
package app.flow6

import agent.AudioAppManifest as AudioConfiguration

class AudioAppManifestFetch(
  private val source: AudioAppDataSource
) {
  suspend fun fetch(): AudioConfiguration {
    val response = source.api.getAudioAppManifest(source.featureId)
    // A null response throws NullPointerException here.
    return response!!.toDomain(source.moshi)
  }
}
