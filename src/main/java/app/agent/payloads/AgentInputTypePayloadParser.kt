/*
 * Exposes protobuf parseFrom as a function value decoding bytes into an AgentInputTypePayload.
 */
package app.agent.payloads

import com.rentenia.feature.rentanex.webmodels.AgentShared

object AgentInputTypePayloadParser {

    @JvmField
    val PARSER: (ByteArray) -> AgentShared.AgentInputTypePayload = AgentShared.AgentInputTypePayload::parseFrom

}
