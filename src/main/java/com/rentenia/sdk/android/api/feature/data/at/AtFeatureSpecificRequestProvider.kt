/*
 * Builds AT text commands that ask a device about its features, and parses the text replies into a
 * feature count or a list of DeviceFeature values. getFeatureRequest takes a count, the kind of
 * number getFeatureCountResponse yields, and getFeatureResponse reads the reply to that request.
 * Replies are decoded through the inherited getStringParameterResponse and handleResponse helpers.
 * No state is kept between calls.
 */
package com.rentenia.sdk.android.api.feature.data.at

import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeature
import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeatureType
import com.rentenia.sdk.android.api.feature.domain.entity.State
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.at.BaseAtProvider

import javax.inject.Inject

class AtFeatureSpecificRequestProvider @Inject constructor() : BaseAtProvider() {

    companion object {

        /**
         * Each line before the last two is read as one feature. For example, "+FEATURE:
         * Wifi,wifi,system,desc,enabled" yields name "Wifi", id "wifi", type SYSTEM, detail "desc"
         * and State.ON. With fewer than three lines the range is empty and the list is empty.
         */
        private fun parseFeatureList(responses: List<String>): List<DeviceFeature> {
            val features = mutableListOf<DeviceFeature>()

            // The last two lines are not parsed as features
            val lists = responses.size - 2
            for (i in 0 until lists) {
                // Keeps only the text after the first colon; a line with no colon is used whole,
                // because indexOf returns -1.
                val str = responses[i].substring(responses[i].indexOf(":") + 1)
                val input = str.trim().split(",")
                // A line with fewer than five comma fields throws here. Only the exact text
                // "enabled" maps to ON; any other text maps to OFF.
                val featureStatus = if (input[4] == "enabled") State.ON else State.OFF
                features.add(DeviceFeature(
                        input[0],
                        input[1],
                        DeviceFeatureType.valueOf(input[2].trim().uppercase()),
                        input[3],
                        featureStatus
                ))
            }

            return features
        }

        /**
         * A first line that is not a whole number gives 0.
         */
        @JvmStatic
        fun parseFeatureCount(responses: List<String>): Int =
                responses[0].toIntOrNull() ?: 0

    }

    fun getFeatureCountRequest(): IRequest<ByteArray> =
            getRequest("AT.FEATURE=count")

    fun getFeatureCountResponse(bytes: ByteArray): Int =
            handleResponse(bytes, 0, { parseFeatureCount(it) }, "Cannot get features count")

    /**
     * Each CRLF-separated piece gets its CRLF back, and empty pieces become a bare "\r\n".
     */
    fun getFeatureListItems(bytes: ByteArray): List<ByteArray> {
        val responses = getStringParameterResponse(bytes)
        return responses.split("\r\n").map {
            "$it\r\n".toByteArray()
        }
    }

    fun getFeatureRequest(count: Int): IRequest<ByteArray> {
        // For example, a count of 5 produces "AT.FEATURE=info,0,5".
        val command = String.format("AT.FEATURE=info,0,%s", count)
        return getRequest(command)
    }

    fun getFeatureResponse(bytes: ByteArray): List<DeviceFeature> {
        // Unless the device reported an error, terminate the response with "OK\r\n"
        val responses = if (!getStringParameterResponse(bytes).contains("ERROR")) {
            bytes + "OK".toByteArray() + "\r\n".toByteArray()
        } else {
            bytes
        }
        return handleResponse(responses, emptyList(), { parseFeatureList(it) }, "Cannot get feature")
    }

    /**
     * Matches "FEATURE" anywhere in the decoded text.
     */
    fun isFeatureNotification(bytes: ByteArray): Boolean =
            getStringParameterResponse(bytes).contains("FEATURE")

}
