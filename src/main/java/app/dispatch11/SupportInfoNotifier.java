package app.dispatch11;

import audio.curation.Support;
import info.AudioCurationInfo;
import listener.InfoListener;

import java.util.function.Consumer;

/**
 * Sends one support value to an InfoListener under the info key chosen by id.
 */
public final class SupportInfoNotifier implements Consumer {
   public final int id;
   public final Support value;

   public SupportInfoNotifier(Support value, int id) {
      this.id = id;
      this.value = value;
   }

   @Override
   public final void accept(Object target) {
      InfoListener listener = (InfoListener)target;
      // Ids 0 to 4 pick specific keys; every other id reports ADVERSE_ACOUSTIC_SUPPORT.
      switch(this.id) {
      case 0:
         listener.onInfo(AudioCurationInfo.HOWLING_DETECTION_SUPPORT, this.value);
         break;
      case 1:
         listener.onInfo(AudioCurationInfo.DEMO_SUPPORT, this.value);
         break;
      case 2:
         listener.onInfo(AudioCurationInfo.NOISE_ID_SUPPORT, this.value);
         break;
      case 3:
         listener.onInfo(AudioCurationInfo.WIND_NOISE_DETECTION_SUPPORT, this.value);
         break;
      case 4:
         listener.onInfo(AudioCurationInfo.AUTO_TRANSPARENCY_SUPPORT, this.value);
         break;
      default:
         listener.onInfo(AudioCurationInfo.ADVERSE_ACOUSTIC_SUPPORT, this.value);
      }

   }
}
