/*
 * Reports a GainReduction to an InfoListener, with id picking either the howling-control or the
 * adverse-acoustic gain-reduction key.
 */
package app.dispatch11;

import audio.curation.GainReduction;
import info.AudioCurationInfo;
import listener.InfoListener;

import java.util.function.Consumer;

public final class GainReductionNotifier implements Consumer {
   public final int id;
   public final GainReduction value;

   public GainReductionNotifier(GainReduction value, int id) {
      this.id = id;
      this.value = value;
   }

   @Override
   public final void accept(Object target) {
      InfoListener listener = (InfoListener)target;
      // Id 0 selects the howling-control key; any other id falls to the default and selects the
      // adverse-acoustic key.
      switch(this.id) {
      case 0:
         listener.onInfo(AudioCurationInfo.HOWLING_CONTROL_GAIN_REDUCTION, this.value);
         break;
      default:
         listener.onInfo(AudioCurationInfo.ADVERSE_ACOUSTIC_GAIN_REDUCTION, this.value);
      }

   }
}
