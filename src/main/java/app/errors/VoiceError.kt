package app.errors

/**
 * Why the voice assistant session stopped, as shown to the user. Each error carries the code
 * (app.assistant3.ErrorCode2) of the message to show, or null when there is nothing to show.
 */
abstract class VoiceError(val errorCode: Any?) {

    /** The form the subclasses call: the mask marks the arguments left to their defaults. */
    constructor(errorCode: Any?, defaultsMask: Int) : this(errorCode)
}
