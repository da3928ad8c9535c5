package app.crosssell6

import app.crosssell5.BridaNixKey

data class BridaNixState(
  val showBridaNix: Boolean,
  val bridaNixFragment: BridaNixKey?,
  val showShortcuts: Boolean,
) {
  /**
   * Prints with the prefix "State(", not the class name BridaNixState.
   */
  override fun toString(): String {
    return "State(showBridaNix=" + showBridaNix +
        ", bridaNixFragment=" + bridaNixFragment +
        ", showShortcuts=" + showShortcuts + ")"
  }
}
