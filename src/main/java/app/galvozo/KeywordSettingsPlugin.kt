package app.galvozo

import com.rentenia.sdk.android.api.model.config.DeviceConfig

internal class KeywordSettingsPlugin(
    private val deviceConfig: DeviceConfig,
    private val keywordDelegateFactory: KeywordDelegate.Factory,
) : RenteniaKeywordSettings {

    /**
     * Built from the factory on the first read of keywordDelegate.value, then reused.
     */
    private val keywordDelegate = lazy {
        keywordDelegateFactory.create(deviceConfig)
    }

    /** The device's keyword delegate, built on first use ([DeviceButtonPlugin.invoke] injects through it). */
    override val keywordInjectionDelegate: KeywordDelegate
        get() = keywordDelegate.value


}
