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


}
