/*
 * Translates commands between the model and domain enums in both directions by matching constant
 * names.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper

import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.ui.domain.entity.Command as DomainCommand

class CommandMapper @Inject constructor() : Mapper<Command, DomainCommand> {
    /**
     * A model command with no domain counterpart raises MsdkException, and the message includes
     * the command.
     */
    override fun map(data: Command): DomainCommand {
        return DomainCommand.entries.firstOrNull { it.name == data.name }
            ?: throw MsdkException("Command ${data} not supported")
    }

    /**
     * The reverse direction has no such guard, so an unmatched name throws NoSuchElementException
     * from first.
     */
    override fun reverseMap(data: DomainCommand): Command = Command.entries.first { it.name == data.name }
}
