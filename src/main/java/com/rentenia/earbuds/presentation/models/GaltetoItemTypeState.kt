/*
 * Battery state for each kind of device. Headsets and speakers carry one GaltetoItemState, and
 * earbuds carry separate left and right states. Being sealed, the class lets a when cover every
 * case.
 */
package com.rentenia.earbuds.presentation.models

sealed class GaltetoItemTypeState {

    data class Headset(
        val state: GaltetoItemState
    ) : GaltetoItemTypeState()

    data class Speaker(
        val state: GaltetoItemState
    ) : GaltetoItemTypeState()

    data class Earbuds(
        val leftEarbudState: GaltetoItemState,
        val rightEarbudState: GaltetoItemState
    ) : GaltetoItemTypeState()
}
