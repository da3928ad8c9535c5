package app.dispatch11;

import battery.BatteryInfo;

import com.rentenia.sdk.android.api.device.data.device.gaia.GaiaBatterySubscriber;

import java.util.function.Consumer;

public final class BatteryNotifier implements Consumer {
   public final int id;
   public final BatteryInfo value;

   public BatteryNotifier(BatteryInfo value, int id) {
      this.id = id;
      this.value = value;
   }

   @Override
   public final void accept(Object target) {
      int id = this.id;
      GaiaBatterySubscriber subscriber = (GaiaBatterySubscriber)target;
      // Id 0 reports which batteries are supported; any non-zero id reports battery levels from
      // the same BatteryInfo.
      if (id != 0) {
         subscriber.onBatteryLevels(this.value);
      } else {
         subscriber.onSupportedBatteries(this.value);
      }

   }
}
