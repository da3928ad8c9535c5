/*
 * Holds a function that decodes raw bytes into a SendPayload message.
 */
package app.agent.payloads

import com.rentenia.feature.rentanex.webmodels.AgentAction

object SendPayloadParser {

    @JvmField
    val PARSER: (ByteArray) -> AgentAction.SendPayload = AgentAction.SendPayload::parseFrom

}
