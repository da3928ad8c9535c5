package com.rentenia.sdk.android.api.ui.domain.entity

/**
 * Commands bound to a head or wear event of one side.
 */
data class ActionEvent(
    val side: Side,
    val event: Event,
    override val commands: List<Command>
) : UserAction {

    /**
     * True when this binding is for the given side and event; the commands are not compared.
     */
    fun isActionSame(side: Side, event: Event): Boolean = this.side == side && this.event == event
}
