package actions

import interruption.PauseMenuOption

/**
 * Hands a pause-menu choice to the step's [listener]: kind 14 the option it was built with (a
 * button of the menu), kind 15 [PauseMenuOption.DISMISS] (the menu was swiped away; [argument] is
 * the dialog manager).
 */
class ForwardingAction(
    val kind: Int,
    private val listener: (PauseMenuOption) -> Unit,
    private val argument: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            14 -> listener(argument as PauseMenuOption)
            else -> listener(PauseMenuOption.DISMISS)
        }
    }
}
