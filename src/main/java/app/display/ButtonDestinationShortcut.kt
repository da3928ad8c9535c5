package app.display

import control.Destination

/**
 * The action button gesture a shortcut is assigned to; stored as "<button>-<gesture>".
 */
data class ButtonDestinationShortcut(val destination: Destination) {
    val binding: Destination get() = destination

    /** The stored form: button type id and gesture id joined by '-'. */
    fun format(): String = destination.buttonTypeId + "-" + destination.gestureId

    fun formatVersion(): String = format()
}
