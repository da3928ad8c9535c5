/*
 * Value that pairs a url with a version, typed as HearingModesViewModel.
 */
package app.panelcontrol

data class GoToFotaUpdate(
   val url: String,
   val version: String
) : HearingModesViewModel
