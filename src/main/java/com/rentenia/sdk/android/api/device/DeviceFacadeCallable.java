/*
 * Wraps one of nine DeviceApiFacade static operations as a Callable. The operation is chosen by an
 * integer kind fixed at construction. The facade is stored alongside the kind, so one class serves
 * every device query and passes the same facade to whichever operation is chosen.
 */
package com.rentenia.sdk.android.api.device;

import com.rentenia.sdk.android.exceptions.MsdkException;

import java.util.concurrent.Callable;

// Dispatches to the DeviceApiFacade member selected by kind.
public final class DeviceFacadeCallable implements Callable {
  public final int kind;

  public final DeviceApiFacade facade;

  public DeviceFacadeCallable(DeviceApiFacade facade, int kind) {
    this.kind = kind;
    this.facade = facade;
  }

  @Override
  public final Object call() throws MsdkException {
    int kind = this.kind;
    DeviceApiFacade facade = this.facade;
    // Kinds 0 through 7 each select a distinct operation, and any other value, including
    // negatives, falls to fetchCallStateObservable. For example, kind 4 returns
    // fetchDeviceId(facade), and kind 12 returns fetchCallStateObservable(facade).
    switch (kind) {
      case 0:
        return DeviceApiFacade.fetchDeviceInfo(facade);
      case 1:
        return DeviceApiFacade.fetchMultipointState(facade);
      case 2:
        return DeviceApiFacade.fetchDeviceIdList(facade);
      case 3:
        return DeviceApiFacade.callDisableMultipoint(facade);
      case 4:
        return DeviceApiFacade.fetchDeviceId(facade);
      case 5:
        return DeviceApiFacade.fetchDeviceName(facade);
      case 6:
        return DeviceApiFacade.callEnableMultipoint(facade);
      case 7:
        return DeviceApiFacade.fetchBatteryStatus(facade);
      default:
        return DeviceApiFacade.fetchCallStateObservable(facade);
    }
  }
}
