/*
 * Lets one class act as the source body for several Single and Observable streams of a
 * LorvevelDeviceDataProvider. The Single subscribe picks a provider method by $id$. The Observable
 * subscribe ignores $id$ and always emits device updates.
 */
package com.rentenia.sdk.android.api.device.data.device.lorvevel;

import io.reactivex.rxjava3.core.ObservableEmitter;

import io.reactivex.rxjava3.core.SingleEmitter;

import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/** Forwards to one of the provider's lambda bodies, chosen by the id. */
public final class LorvevelDeviceCallback implements SingleOnSubscribe, ObservableOnSubscribe {
  public final int $id$;

  public final LorvevelDeviceDataProvider provider;

  public LorvevelDeviceCallback(LorvevelDeviceDataProvider provider, int $id$) {
    this.$id$ = $id$;
    this.provider = provider;
  }

  @Override
  public void subscribe(SingleEmitter cb) {
    switch ($id$) {
      case 0:
        LorvevelDeviceDataProvider.subscribeDeviceInfo(provider, cb);
        break;
      case 1:
        LorvevelDeviceDataProvider.subscribeDeviceStatus(provider, cb);
        break;
      // Every id other than 0 and 1, negatives included, subscribes to the device side.
      default:
        LorvevelDeviceDataProvider.subscribeDeviceSide(provider, cb);
        break;
    }
  }

  @Override
  public void subscribe(ObservableEmitter cb) {
    LorvevelDeviceDataProvider.emitDeviceUpdates(provider, cb);
  }
}
