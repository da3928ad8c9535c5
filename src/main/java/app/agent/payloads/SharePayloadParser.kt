/*
 * Holds a function that decodes raw bytes into a SharePayload message.
 */
package app.agent.payloads

import com.rentenia.feature.rentanex.webmodels.AgentAction

object SharePayloadParser {

    @JvmField
    val PARSER: (ByteArray) -> AgentAction.SharePayload = AgentAction.SharePayload::parseFrom

}
