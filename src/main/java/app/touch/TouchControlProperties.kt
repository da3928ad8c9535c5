/*
 * Describes touch-control command settings: an empty global filter, a command ordering, and two
 * sections that split every ControlAction by whether it is a telephony command.
 */
package app.touch

import app.sorting.ControlActionComparator
import control.ControlAction

data class TouchControlProperties private constructor(
    val globalCommandsFilter: Set<ControlAction>,
    val commandsOrdering: List<ControlAction>,
    val sections: List<TouchControlSection>
) {

    constructor(commandsOrdering: List<ControlAction>) : this(
        emptySet(),
        commandsOrdering,
        listOf(
            TouchControlSection(2132017261, ArrayList(ControlAction.values().asList().filter { !it.isTelephonyCommand })),
            TouchControlSection(2132017259, ArrayList(ControlAction.values().asList().filter { it.isTelephonyCommand }))
        )
    )

    companion object {
        // The default ordering is every action sorted by ControlActionComparator(20).
        @JvmField
        val DEFAULT: TouchControlProperties =
            TouchControlProperties(ControlAction.values().asList().sortedWith(ControlActionComparator(20)))
    }
}
