package com.rentenia.sdk.android.api.device.data.device.lorvevel;

import com.lorvevel.sdk.api.device.LorvevelDevice;

import kotlin.jvm.functions.Function1;

/** Forwards to one of the provider's lambda bodies, chosen by the id. */
public final class LorvevelDeviceInvoker implements Function1 {
  public final int $id$;

  public final LorvevelDeviceDataProvider provider;

  public LorvevelDeviceInvoker(LorvevelDeviceDataProvider provider, int $id$) {
    this.$id$ = $id$;
    this.provider = provider;
  }

  @Override
  public final Object invoke(Object p1) {
    // Id 0 expects a Long and every other id expects an LorvevelDevice. An argument of the wrong
    // type throws ClassCastException before the target runs.
    switch ($id$) {
      case 0:
        return LorvevelDeviceDataProvider.onPollTick(provider, (Long) (p1));
      default:
        return LorvevelDeviceDataProvider.onDeviceChanged(provider, (LorvevelDevice) (p1));
    }
  }
}
