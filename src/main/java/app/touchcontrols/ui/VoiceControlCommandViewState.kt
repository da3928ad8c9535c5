/*
 * Holds one command row's title and the icon id the sheet loads.
 */
package app.touchcontrols.ui

data class VoiceControlCommandViewState(
    val name : String,
    val icon : Int
)
