package voice

/**
 * A device/plugin service registered in the app registry that runs named commands (for example
 * "audioApp.record.start", "voice.enable", "getFirmwareNumber") and returns their results.
 */
interface VoiceCommandService {

    /** Runs [name] with no arguments and no result. */
    fun callMethod(name: String)

    /** Runs [name] with no arguments; the result, if any. */
    fun invokeCommand(name: String): Any?

    /** Runs [name] with [args]; the result, if any. */
    fun executeCommand(name: String, args: Array<Any>): Any?

    /** Runs [name] with [args]; the result, if any. */
    fun invokeMethod(name: String, args: Array<Any?>): Any?
}
