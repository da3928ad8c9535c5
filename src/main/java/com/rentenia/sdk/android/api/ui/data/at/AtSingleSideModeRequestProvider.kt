/*
 * Builds the single side mode status and update commands and reads their replies. Both requests
 * fill the same SINGLE_SIDE_MODE template, with "state" for a read and with the enable or disable
 * keyword for a write. The read reply is parsed from its first line, and the write reply is
 * checked for success on the raw bytes.
 */
package com.rentenia.sdk.android.api.ui.data.at

import com.rentenia.sdk.android.api.ui.data.SingleSideModeRequestProvider
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.DISABLE
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.ENABLE
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.ERROR_GETTING_SINGLE_SIDE_MODE
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.ERROR_UPDATING_SINGLE_SIDE_MODE
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.SINGLE_SIDE_MODE
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.STATE
import com.rentenia.sdk.android.api.ui.domain.entity.State
import com.rentenia.sdk.android.api.ui.domain.entity.State.OFF
import com.rentenia.sdk.android.api.ui.domain.entity.State.ON
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest
import javax.inject.Inject

internal class AtSingleSideModeRequestProvider @Inject constructor() : BaseAtProvider(),
        SingleSideModeRequestProvider<ByteArray> {

    /**
     * ON only when the first line contains "enabled". The word "disabled" does not contain it, so
     * it gives OFF, as does any other text.
     */
    override fun getSingleSideModeStatusResponse(bytes: ByteArray): State =
            handleResponse(bytes, OFF,
                    { if (!it[0].contains("enabled")) OFF else ON },
                    ERROR_GETTING_SINGLE_SIDE_MODE)

    /**
     * The lines passed to the parser are ignored, and success is decided by isSuccess on the raw
     * reply.
     */
    override fun setSingleSideModeStatusResponse (bytes: ByteArray): Boolean =
            handleResponse(bytes,
                    false,
                    { isSuccess(bytes) },
                    ERROR_UPDATING_SINGLE_SIDE_MODE)

    /**
     * This gives "AT.UI=single_side_mode,enable" for ON and "...,disable" for any other state.
     * trim drops any whitespace at the ends before the text is wrapped.
     */
    override fun setSingleSideModeStatusRequest(state: State): ByteArrayRequest =
            getRequest(SINGLE_SIDE_MODE.format(
                    if (state == ON) ENABLE else DISABLE
            ).trim())

    /**
     * This gives "AT.UI=single_side_mode,state", the form whose reply
     * getSingleSideModeStatusResponse parses.
     */
    override fun getSingleSideModeStatusRequest(): ByteArrayRequest =
        getRequest(SINGLE_SIDE_MODE.format(STATE).trim())

    /**
     * The helper here calls isSuccess directly, so unlike setSingleSideModeStatusResponse it does
     * not go through handleResponse and its error text.
     */
    companion object {
        /** The success check of the set reply above, read from the raw bytes (see SelectorLambda). */
        @JvmStatic
        fun checkSetSingleSideModeStatus(provider: AtSingleSideModeRequestProvider, bytes: ByteArray, lines: List<String>): Boolean = provider.isSuccess(bytes)
    }
}
