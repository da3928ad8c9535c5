/*
 * Immutable display snapshot of one experience button; copying it with a new localOrder is how a
 * reordered list records each button's position.
 */
package app.panelcontrol

import app.appkit2.ExperienceType
import app.appkit2.Identifier
import app.appkit2.IconSource

data class ExperienceButtonViewState(
    val image: IconSource,
    val title: Identifier,
    val type: ExperienceType,
    val backgroundColor: List<*>?,
    val isEditable: Boolean,
    val isRemoved: Boolean,
    val localOrder: Int?
)
