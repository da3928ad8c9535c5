package app.dispatch11;

import java.util.Set;

import com.rentenia.sdk.android.api.device.data.device.gaia.GaiaBatterySubscriber;

import java.util.function.Consumer;

/**
 * Delivers a set of batteries to a GaiaBatterySubscriber, choosing which callback receives it by
 * id.
 */
public final class BatteryNotifier implements Consumer {
   public final int id;
   public final Set value;

   public BatteryNotifier(Set value, int id) {
      this.id = id;
      this.value = value;
   }

   @Override
   public final void accept(Object target) {
      int id = this.id;
      GaiaBatterySubscriber subscriber = (GaiaBatterySubscriber)target;
      // Only id 0 reports supported batteries; every other id, such as 1 or 7, reports battery
      // levels with the same set.
      if (id != 0) {
         subscriber.onBatteryLevels(this.value);
      } else {
         subscriber.onSupportedBatteries(this.value);
      }

   }
}
