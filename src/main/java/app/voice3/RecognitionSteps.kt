package app.voice3

import app.command.model.RemoteCommand
import app.voice4.VoiceCommand
import app.voice4.WakeWordName
import kotlin.coroutines.Continuation

/**
 * Runs [CommandRecognitionAction] for each command the recogniser hears (the step that the enable
 * continuation attaches to the command collector); the value is the pair of the remote command
 * and the recognised command.
 */
internal class CommandRecognizedStep(private val manager: VoiceControlManager) : suspend (Any?) -> Unit {

    /** The form the enable continuation builds (the continuation argument is not kept). */
    constructor(manager: VoiceControlManager, completion: Continuation<*>?) : this(manager)

    override suspend fun invoke(value: Any?) {
        val (remoteCommand, command) = value as Pair<*, *>
        CommandRecognitionAction(manager, remoteCommand as RemoteCommand, command as VoiceCommand).run()
    }
}

/**
 * Runs [WakeWordAction] for each wake word the recogniser hears (the step that the enable
 * continuation attaches to the wake-word collector).
 */
internal class WakeWordRecognizedStep(private val manager: VoiceControlManager) : suspend (Any?) -> Unit {

    /** The form the enable continuation builds (the continuation argument is not kept). */
    constructor(manager: VoiceControlManager, completion: Continuation<*>?) : this(manager)

    override suspend fun invoke(value: Any?) {
        WakeWordAction(manager, (value as WakeWordName).name).run()
    }
}
