package app.galvozo

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.ui.Keyword
import connection.BluetoothClient

/**
 * Builds the keyword injection of [DeviceButtonPlugin] for one device (its keywordsProvider): the
 * device's [KeywordInjector] over the plug-ins of its features and its volume controller, as the
 * plug-in component's variant 0 builds it (app.galvozo.ComponentFactory).
 */
fun interface KeywordInjectionDelegateFactory {
    fun create(deviceConfig: DeviceConfig, client: BluetoothClient): KeywordInjector
}

/**
 * Builds the command side of [DeviceButtonPlugin] for one device (its commandInvoker): the
 * keyword-settings plug-in ([KeywordSettingsPlugin], the component's variant 1), through whose
 * keyword delegate the plug-in injects the keyword of an invoked command.
 */
fun interface CommandInjectionDelegateFactory {
    fun create(deviceConfig: DeviceConfig, client: BluetoothClient): RenteniaKeywordSettings
}

/** The keyword settings of a device: the keyword delegate that commands are injected through. */
interface RenteniaKeywordSettings {
    val keywordInjectionDelegate: KeywordDelegate
}

/** Injects a keyword into the device (as [KeywordInjector.inject] does). */
interface KeywordDelegate {
    suspend fun inject(keyword: Keyword)

    /** Builds the keyword delegate of a device ([KeywordSettingsPlugin]'s factory). */
    fun interface Factory {
        fun create(deviceConfig: DeviceConfig): KeywordDelegate
    }
}
