/*
 * Holds a function that decodes raw bytes into a SetAgentSettingPayload action message.
 */
package app.agent.payloads

import com.rentenia.feature.rentanex.webmodels.AgentAction

object SetAgentSettingPayloadParser {

    @JvmField
    val PARSER: (ByteArray) -> AgentAction.SetAgentSettingPayload = AgentAction.SetAgentSettingPayload::parseFrom

}
