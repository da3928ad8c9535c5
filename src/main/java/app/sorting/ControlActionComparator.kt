package app.sorting

import control.ControlAction

/**
 * Orders touch-control actions for the command pickers. Kind 20 (the only kind in use) puts the
 * media and feature actions first and the telephony actions after them, each group in declaration
 * order.
 */
class ControlActionComparator(private val kind: Int) : Comparator<ControlAction> {

    override fun compare(a: ControlAction, b: ControlAction): Int = when (kind) {
        20 -> compareValuesBy(a, b, { it.isTelephonyCommand }, { it.ordinal })
        else -> a.ordinal.compareTo(b.ordinal)
    }
}
