package voice

/**
 * A device/plugin service registered in the app registry that runs named commands (for example
 * "audioApp.record.start", "voice.enable", "getFirmwareNumber") and returns their results.
 * Implementations provide [sendCommand]; the other forms are the names the callers use for it.
 */
interface VoiceCommandService : capability.CapabilityItem {

    /** Runs [name] with [params]; the result, if any (Unit for commands that only act). */
    suspend fun sendCommand(name: String, params: Array<Any?>): Any?

    /** Runs [name] with no arguments and no result. */
    suspend fun callMethod(name: String) {
        sendCommand(name, arrayOf())
    }

    /** Runs [name] with [args]; the result, if any. */
    suspend fun invokeCommand(name: String, args: Array<out Any?> = arrayOf()): Any? = sendCommand(name, arrayOf(*args))

    /** Runs [name] with [args]; the result, if any. */
    suspend fun executeCommand(name: String, args: Array<out Any?>): Any? = sendCommand(name, arrayOf(*args))

    /** Runs [name] with [args]; the result, if any. */
    suspend fun invokeMethod(name: String, args: Array<out Any?>): Any? = sendCommand(name, arrayOf(*args))
}
