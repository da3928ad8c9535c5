package app.flow6

/**
 * Uses its own featureId rather than the source's; a null response throws at the not-null
 * assertion.
 */
class VoiceControlConfigFetch(
  private val source: AudioAppDataSource,
  private val featureId: String
) {
  suspend fun fetch(): VoiceControlPipeline {
    val response = source.api.getVoiceControlConfig(featureId)
    return response!!.toDomain()
  }
}
