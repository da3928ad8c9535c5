package app.speech

import app.settings.PreferencesApi
import app.voice2.VoiceConfig
import di.core.InstanceFactory
import di.core.Supplier

/**
 * The voice session role (kind 0) of the [ServiceFactory] grab-bag, the one the speech-to-text
 * init (SttInitTask) builds its command parser from: each [get] makes a [VoiceSession] from the
 * voice settings that [provider] supplies and the voice config that [config] holds.
 */
class VoiceSessionFactory(
    private val provider: Supplier<*>,
    private val config: InstanceFactory<*>,
    private val kind: Int
) : Supplier<Any?> {

    override fun get(): Any? = VoiceSession(provider.get() as PreferencesApi, config.value as VoiceConfig)
}
