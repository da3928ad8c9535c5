/*
 * Holds a function that decodes raw bytes into a StatePayload message.
 */
package app.agent.payloads

import com.rentenia.feature.rentanex.webmodels.AgentShared

object AgentStatePayloadParser {
    @JvmField
    val PARSER: (ByteArray) -> AgentShared.StatePayload = AgentShared.StatePayload::parseFrom
}
