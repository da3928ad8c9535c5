package agent

/**
 * One notification setting of an agent (auto copy, response notification): whether it is on,
 * its sound and whether the manifest offers it at all.
 */
data class AgentNotification(
    val enabled: Boolean,
    val sound: String? = null,
    val isAvailable: Boolean = true,
) {
    /** Built from the manifest: [action] is the default state. */
    constructor(action: Boolean, isAvailable: Boolean) : this(enabled = action, sound = null, isAvailable = isAvailable)

    val value: Boolean get() = enabled
}
