/*
 * Adapts two no-argument DeviceApiFacade builders to a Kotlin Function0, choosing between them by
 * the kind set at construction.
 */
package com.rentenia.sdk.android.api.device;

import kotlin.jvm.functions.Function0;

// Dispatches to the DeviceApiFacade member selected by kind.
public final class DeviceFacadeSupplier implements Function0<Object> {
  public final int kind;

  public final DeviceApiFacade facade;

  public DeviceFacadeSupplier(DeviceApiFacade facade, int kind) {
    this.kind = kind;
    this.facade = facade;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    DeviceApiFacade facade = this.facade;
    // Kind 0 calls buildDeviceIdSingle. Every other value, not only 1, calls
    // buildDeviceIdListSingle.
    switch (kind) {
      case 0:
        return DeviceApiFacade.buildDeviceIdSingle(facade);
      default:
        return DeviceApiFacade.buildDeviceIdListSingle(facade);
    }
  }
}
