/*
 * Builds text commands for reading and setting a feature's state and turns the device's replies
 * into booleans. Each command is formatted, terminated through the inherited addTermination and
 * sent as raw bytes. Replies are judged by the inherited handleResponse or isSuccess.
 */
package com.rentenia.sdk.android.api.feature.data.at

import com.rentenia.sdk.android.api.feature.data.FeatureRequestProvider
import com.rentenia.sdk.android.api.feature.domain.entity.State
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest
import java.util.Locale
import javax.inject.Inject

class AtFeatureRequestProvider @Inject constructor() : BaseAtProvider(), FeatureRequestProvider<ByteArray> {

    /**
     * JvmName keeps this extension's JVM signature apart from the inherited addTermination(String)
     * it delegates to.
     */
    @JvmName("addTerminationExt")
    private fun String.addTermination() = addTermination(this)

    override fun isFeatureEnabledRequest(id: String): IRequest<ByteArray> {
        return ByteArrayRequest("AT.FEATURE=enable,%s".format(id).addTermination().toByteArray())
    }

    /**
     * The result is true only when the first parsed reply line is exactly "enabled"; otherwise the
     * default is false.
     */
    override fun isFeatureEnabledResponse(bytes: ByteArray): Boolean {
        return handleResponse(
                data = bytes,
                default = false,
                success = { it[0] == "enabled" },
                error = "Cannot check feature state"
        )
    }

    override fun setFeatureStatusRequest(id: String, status: State): IRequest<ByteArray> {
        // For example, State.ON gives "on", so id 5 becomes AT.FEATURE=enable,5,on before
        // termination. Locale.US keeps the lowercasing independent of the device locale.
        val statusName = status.name.lowercase(Locale.US)
        return ByteArrayRequest("AT.FEATURE=enable,%s,%s".format(id, statusName).addTermination().toByteArray())
    }

    override fun setFeatureStatusResponse(bytes: ByteArray): Boolean {
        return isSuccess(bytes, "Cannot update feature")
    }

    companion object {
        @JvmStatic
        fun isFirstItemEnabled(lines: List<String>): Boolean = lines[0] == "enabled"
    }
}
