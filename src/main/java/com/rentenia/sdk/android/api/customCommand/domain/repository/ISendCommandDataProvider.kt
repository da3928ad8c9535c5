package com.rentenia.sdk.android.api.customCommand.domain.repository

import com.rentenia.sdk.android.api.customCommand.domain.entity.CommandResponse
import com.rentenia.sdk.android.api.model.custom.CustomRequest
import vu.C_2
import vu.p_2

/**
 * Returns raw responses. CustomCommandApiDataSource maps them to CommandResult.
 */
interface ISendCommandDataProvider {
    fun sendCommand(commandBytes: ByteArray): C_2<CommandResponse>

    fun observeCustomCommand(request: CustomRequest): p_2<CommandResponse>
}
