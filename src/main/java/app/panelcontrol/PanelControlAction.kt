package app.panelcontrol

/**
 * A pending panel action: open the experience of [featureId] (the feature that started a FOTA
 * update, handed back as FotaScreenResult.Redirect).
 */
data class PanelControlAction(val featureId: String)
