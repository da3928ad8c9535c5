package voicecommand

import app.command.model.Assistant
import app.command.model.LabeledItem
import kotlin.reflect.KClass

/**
 * A voice command whose label is the label of the configured wake word of kind [type]
 * (voicecommands.CommandsResourcesViewStateMapper).
 */
data class CommandTypeMapping(
    val command: VoiceCommand,
    val type: KClass<out LabeledItem>,
)

/** The commands named after a wake word: the assistant command takes the assistant wake word's label. */
val commandTypeMappings: List<CommandTypeMapping> = listOf(
    CommandTypeMapping(VoiceCommand.ASSISTANT, Assistant::class),
)
