/*
 * Builds an AgentSetting message that carries a language string and marks it as the input or
 * output language, according to the given direction.
 */
package app.agent.payloads

import rentanex.model.IoDirection

import com.rentenia.feature.rentanex.webmodels.AgentNotify
import com.rentenia.feature.rentanex.webmodels.AgentShared

object AgentSettingFactory {
    @JvmStatic
    fun buildAgentSetting(
        value: String,
        ioDirection: IoDirection
    ): AgentNotify.AgentSetting {
        return AgentNotify.AgentSetting.newBuilder().apply {
            languageValue = AgentShared.AgentLanguagePayload.newBuilder().setLanguage(value).build()
            // With no else branch, this when must list every IoDirection case to compile.
            setting = when (ioDirection) {
                IoDirection.INPUT -> AgentShared.AgentSettingType.INPUT_LANGUAGE
                IoDirection.OUTPUT -> AgentShared.AgentSettingType.OUTPUT_LANGUAGE
            }
        }.build()
    }
}
