/*
 * Reports a Gain to an InfoListener under one of two keys chosen by id.
 */
package app.dispatch11;

import curation.Gain;
import info.AudioCurationInfo;
import listener.InfoListener;

import java.util.function.Consumer;

public final class GainNotifier implements Consumer {
   public final int id;
   public final Gain value;

   public GainNotifier(Gain value, int id) {
      this.id = id;
      this.value = value;
   }

   @Override
   public final void accept(Object target) {
      InfoListener listener = (InfoListener)target;
      // Only id 0 gives FEEDBACK_GAIN; every other id, such as 1 or 5, gives FEED_FORWARD_GAIN.
      switch(this.id) {
      case 0:
         listener.onInfo(AudioCurationInfo.FEEDBACK_GAIN, this.value);
         break;
      default:
         listener.onInfo(AudioCurationInfo.FEED_FORWARD_GAIN, this.value);
      }

   }
}
