/*
 * Declares the source of raw command replies: a one-shot send of already-encoded bytes that yields
 * a Single, and an Observable of replies for a CustomRequest.
 */
package com.rentenia.sdk.android.api.customCommand.domain.repository

import com.rentenia.sdk.android.api.customCommand.domain.entity.CommandResponse
import com.rentenia.sdk.android.api.model.custom.CustomRequest
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Observable as p_2

interface ISendCommandDataProvider {
    fun sendCommand(commandBytes: ByteArray): C_2<CommandResponse>

    fun observeCustomCommand(request: CustomRequest): p_2<CommandResponse>
}
