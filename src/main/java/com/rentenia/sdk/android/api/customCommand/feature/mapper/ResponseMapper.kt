/*
 * Converts a CommandResponse into a CommandResult by passing its response value to the
 * CommandResult constructor; the mapper holds no state and is created through injection.
 */
package com.rentenia.sdk.android.api.customCommand.feature.mapper

import com.rentenia.sdk.android.api.customCommand.domain.entity.CommandResponse
import com.rentenia.sdk.android.api.model.CommandResult
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class ResponseMapper @Inject constructor() : Mapper<CommandResponse, CommandResult> {
    override fun map(data: CommandResponse): CommandResult {
        return CommandResult(data.response)
    }
}
