/*
 * Predicate over experience button states: it is true when the button's type equals the given
 * type, whatever kind holds.
 */
package app.panelcontrol

import app.appkit2.ExperienceType

class ButtonTypeMatcher(
    val type: ExperienceType,
    val kind: Int,
) : (ExperienceButtonViewState) -> Boolean {
    override fun invoke(state: ExperienceButtonViewState): Boolean {
        return when (kind) {
            0 -> state.type == type
            else -> state.type == type
        }
    }
}
