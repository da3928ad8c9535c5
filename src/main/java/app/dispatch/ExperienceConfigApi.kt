package app.dispatch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * A collaborator built from an owner and a kind: the repository of the assistant's chat messages,
 * the holder of a drawing buffer, or the callback that hands a connection's events to its owner.
 */
open class ExperienceConfigApi(
    @JvmField val primary: Any?,
    @JvmField val kind: Int,
) {
    /** The kind-only form (with a flag that only tells the constructors apart). */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /** The object this collaborator draws or works on. */
    @JvmField
    var holder: Any? = null

    /** Scratch buffer of the drawing form. */
    @JvmField
    var buffer: FloatArray? = null

    private val messageList = MutableStateFlow<List<Any>>(emptyList())

    /** Messages added so far, oldest first. */
    open val messages: StateFlow<List<Any>> = messageList.asStateFlow()

    open fun addMessage(message: Any) {
        messageList.update { it + message }
    }

    /**
     * The service form ([primary] a configuration service of the kit container): builds the
     * service's API over its host, pinned with the host's freshly fetched pins.
     */
    suspend fun fetchConfig(): Any = fetchServiceConfig(primary)
}
