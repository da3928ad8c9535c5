package com.rentenia.sdk.android.api.device.data.device.lorvevel;

import com.rentenia.sdk.android.api.device.data.device.at.AtDeviceIdDataProvider;
import com.rentenia.sdk.android.api.device.domain.entity.DeviceID;

import kotlin.jvm.functions.Function1;

/** Combines the captured device id with the given one, the way chosen by the id. */
public final class DeviceIdFunction implements Function1 {
  public final int $id$;

  /**
   * Always passed as the first argument, ahead of the value given to invoke.
   */
  public final DeviceID deviceId;

  public DeviceIdFunction(DeviceID deviceId, int $id$) {
    this.$id$ = $id$;
    this.deviceId = deviceId;
  }

  @Override
  public final Object invoke(Object p1) {
    // Id 0 builds a list of the two ids through the Lorvevel provider. Every other id pairs them
    // through the AT provider. The argument must be a DeviceID, or the cast throws
    // ClassCastException.
    switch ($id$) {
      case 0:
        return LorvevelDeviceIdDataProvider.listOfDeviceIds(deviceId, (DeviceID) p1);
      default:
        return AtDeviceIdDataProvider.pairDeviceIds(deviceId, (DeviceID) p1);
    }
  }
}
