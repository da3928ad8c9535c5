/*
 * Wraps a GaiaHearingDataProvider and an int case so one SingleOnSubscribe class can start any of
 * four provider subscriptions. When an Rx Single is subscribed, subscribe hands its emitter to the
 * static provider method picked by the case.
 */
package com.rentenia.sdk.android.api.audio.data.common;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

// Starts one of the provider's subscriptions, chosen by caseIndex.
public final class GaiaHearingConsumer implements SingleOnSubscribe {
   public final int caseIndex;
   public final GaiaHearingDataProvider provider;

   public GaiaHearingConsumer(GaiaHearingDataProvider provider, int caseIndex) {
      this.caseIndex = caseIndex;
      this.provider = provider;
   }

   @Override
   public final void subscribe(SingleEmitter callback) {
      int index = this.caseIndex;
      GaiaHearingDataProvider provider = this.provider;
      switch(index) {
      case 0:
         GaiaHearingDataProvider.subscribeAcGain(provider, callback);
         break;
      case 1:
         GaiaHearingDataProvider.subscribeLeakThroughGainStep(provider, callback);
         break;
      case 2:
         GaiaHearingDataProvider.subscribeAcMode(provider, callback);
         break;
      // Index 3 and every other value, negative ones included, fall here, so an unexpected index
      // starts the transparency steps count rather than failing.
      default:
         GaiaHearingDataProvider.subscribeTransparencyStepsCount(provider, callback);
      }

   }
}
