/*
 * Immutable UI state for the touch control sections screen; TouchControlsLoader copies it to set
 * sections and showUpgradeButton. Every field has a default, so SectionsState() is valid.
 */
package app.settings.ui2

import app.crosssell8.BridaNixArgs
import app.touch.TouchControlSection as TouchControlPropertiesSection

data class SectionsState(
    val sections: List<TouchControlPropertiesSection> = emptyList(),
    val isShowRestoreToDefaultDialogShown: Boolean = false,
    val showUpgradeButton: Boolean = false,
    val showBridaNix: Boolean = false,
    val bridaNixFragment: BridaNixArgs? = null
) {
    override fun toString(): String =
        "State(sections=$sections, isShowRestoreToDefaultDialogShown=$isShowRestoreToDefaultDialogShown, " +
            "showUpgradeButton=$showUpgradeButton, showBridaNix=$showBridaNix, " +
            "bridaNixFragment=$bridaNixFragment)"
}
