package voicemodel

/** How one voice command is shown: its [label] and the drawable resource of its [icon]. */
data class CommandViewState(
    val label: String?,
    val icon: Int,
)
