/*
 * Reports one integer count, routed by id: ids 0 and 1 go to an InfoListener as the toggle or mode
 * count, and any other id goes to a music-processing subscriber as the user-set band number.
 */
package app.dispatch11;

import info.AudioCurationInfo;
import info.EqParameter;
import listener.InfoListener;

import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.subscribers.BaseGaiaMusicProcessingSubscriber;

import java.util.function.Consumer;

public final class CountNotifier implements Consumer {
   public final int id;
   public final int value;

   public CountNotifier(int value, int id) {
      this.id = id;
      this.value = value;
   }

   @Override
   public final void accept(Object target) {
      switch(this.id) {
      case 0:
         ((InfoListener)target).onInfo(AudioCurationInfo.TOGGLES_COUNT, this.value);
         break;
      case 1:
         ((InfoListener)target).onInfo(AudioCurationInfo.MODES_COUNT, this.value);
         break;
      // The target must match the id, since each branch casts it differently and a mismatch throws
      // ClassCastException.
      default:
         ((BaseGaiaMusicProcessingSubscriber)target).onEQInfo(EqParameter.USER_SET_BANDS_NUMBER, this.value);
      }

   }
}
