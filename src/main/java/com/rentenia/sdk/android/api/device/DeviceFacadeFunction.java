/*
 * Adapts three one-argument DeviceApiFacade operations to a Kotlin Function1. The operation is
 * picked by the kind set at construction, and the invocation argument is forwarded to it.
 */
package com.rentenia.sdk.android.api.device;

import com.rentenia.sdk.android.api.model.device.DeviceInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Dispatches to the DeviceApiFacade member selected by kind.
public final class DeviceFacadeFunction implements Function1<Object, Object> {
  public final int kind;

  public final DeviceApiFacade facade;

  public DeviceFacadeFunction(DeviceApiFacade facade, int kind) {
    this.kind = kind;
    this.facade = facade;
  }

  @Override
  public final Object invoke(Object obj0) {
    int kind = this.kind;
    DeviceApiFacade facade = this.facade;
    // The argument is cast to the type the chosen operation expects: a String for kind 0, a
    // DeviceInfo for kind 1, and a List for every other kind. An argument of the wrong type throws
    // ClassCastException.
    switch (kind) {
      case 0:
        return DeviceApiFacade.storeDeviceId(facade, (String) obj0);
      case 1:
        return DeviceApiFacade.withChipName(facade, (DeviceInfo) obj0);
      default:
        return DeviceApiFacade.storeDeviceIds(facade, (List) obj0);
    }
  }
}
