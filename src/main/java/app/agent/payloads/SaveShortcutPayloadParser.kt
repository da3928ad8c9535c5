/*
 * Holds a function that decodes raw bytes into a streaming SaveShortcutPayload message.
 */
package app.agent.payloads

import com.rentenia.feature.rentanex.webmodels.StreamingAction

object SaveShortcutPayloadParser {

    @JvmField
    val PARSER: (ByteArray) -> StreamingAction.SaveShortcutPayload = StreamingAction.SaveShortcutPayload::parseFrom

}
