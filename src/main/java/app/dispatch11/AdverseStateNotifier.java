/*
 * Turns one acoustic state value into a single InfoListener callback, with id choosing which
 * audio-curation info key the value is reported under; instances are handed to a dispatcher as
 * Consumer actions.
 */
package app.dispatch11;

import audio.curation.AdverseAcousticState;
import info.AudioCurationInfo;
import listener.InfoListener;

import java.util.function.Consumer;

public final class AdverseStateNotifier implements Consumer {
   public final int id;
   public final AdverseAcousticState value;

   public AdverseStateNotifier(AdverseAcousticState value, int id) {
      this.id = id;
      this.value = value;
   }

   @Override
   public final void accept(Object target) {
      InfoListener listener = (InfoListener)target;
      // Ids 0 to 3 pick fixed keys; any other id, such as 4 or -1, falls to the wind-noise
      // detection key.
      switch(this.id) {
      case 0:
         listener.onInfo(AudioCurationInfo.ADVERSE_ACOUSTIC_STATE, this.value);
         break;
      case 1:
         listener.onInfo(AudioCurationInfo.NOISE_ID_STATE, this.value);
         break;
      case 2:
         listener.onInfo(AudioCurationInfo.AUTO_TRANSPARENCY_STATE, this.value);
         break;
      case 3:
         listener.onInfo(AudioCurationInfo.HOWLING_DETECTION_STATE, this.value);
         break;
      default:
         listener.onInfo(AudioCurationInfo.WIND_NOISE_DETECTION_STATE, this.value);
      }

   }
}
