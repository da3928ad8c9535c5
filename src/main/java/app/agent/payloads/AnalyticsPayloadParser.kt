/*
 * Holds a function that decodes raw bytes into an AnalyticsPayload message.
 */
package app.agent.payloads

import com.rentenia.feature.rentanex.webmodels.Analytics

object AnalyticsPayloadParser {

    @JvmField
    val PARSER: (ByteArray) -> Analytics.AnalyticsPayload = Analytics.AnalyticsPayload::parseFrom

}
