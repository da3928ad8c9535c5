/*
 * Switches the registered AudioGainControl to ANC when value is true and to OFF otherwise; without
 * that service it just returns.
 */
package app.luna2

import anc.AncMode
import anc.AudioGainControl
import app.di12.AppContainer

internal suspend fun setAncMode(value: Boolean) {

   val audioGainControl: AudioGainControl =
      AppContainer.registry().services[AudioGainControl::class.java] as? AudioGainControl ?: return
   if (value) {
      audioGainControl.setMode(AncMode.ANC)
   } else {
      audioGainControl.setMode(AncMode.OFF)
   }
}
