/*
 * Builds a setting for each direction, turns it into bytes and parses it back with the protobuf
 * parser, so the checks cover the encoded message rather than the builder's object. INPUT must
 * become the INPUT_LANGUAGE setting type and OUTPUT must become OUTPUT_LANGUAGE, each carrying its
 * language tag unchanged.
 */
package app.agent.payloads

import com.rentenia.feature.rentanex.webmodels.AgentNotify
import com.rentenia.feature.rentanex.webmodels.AgentShared
import org.junit.Assert.assertEquals
import org.junit.Test
import rentanex.model.IoDirection

/** F9: the AI app's input / output language choice, as the setting message the agent receives. */
class AgentSettingFactoryTest {

    @Test
    fun languageChoiceReachesTheAgentAsInputOrOutputSetting() {
        val input = AgentNotify.AgentSetting.parseFrom(AgentSettingFactory.buildAgentSetting("de-DE", IoDirection.INPUT).toByteArray())
        assertEquals(AgentShared.AgentSettingType.INPUT_LANGUAGE, input.setting)
        assertEquals("de-DE", input.languageValue.language)
        val output = AgentNotify.AgentSetting.parseFrom(AgentSettingFactory.buildAgentSetting("fr-FR", IoDirection.OUTPUT).toByteArray())
        assertEquals(AgentShared.AgentSettingType.OUTPUT_LANGUAGE, output.setting)
        assertEquals("fr-FR", output.languageValue.language)
    }
}
