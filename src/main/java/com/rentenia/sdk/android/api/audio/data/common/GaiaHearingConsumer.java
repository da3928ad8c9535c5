package com.rentenia.sdk.android.api.audio.data.common;

import gestures.GestureCallback;

import callbacks.Callback;

// Starts one of the provider's subscriptions, chosen by caseIndex.
public final class GaiaHearingConsumer implements Callback {
   public final int caseIndex;
   public final GaiaHearingDataProvider provider;

   public GaiaHearingConsumer(GaiaHearingDataProvider provider, int caseIndex) {
      this.caseIndex = caseIndex;
      this.provider = provider;
   }

   @Override
   public final void subscribe(GestureCallback callback) {
      int index = this.caseIndex;
      GaiaHearingDataProvider provider = this.provider;
      switch(index) {
      case 0:
         GaiaHearingDataProvider.subscribeAcGain$lambda$23(provider, callback);
         break;
      case 1:
         GaiaHearingDataProvider.subscribeLeakThroughGainStep$lambda$26(provider, callback);
         break;
      case 2:
         GaiaHearingDataProvider.subscribeAcMode$lambda$21(provider, callback);
         break;
      default:
         GaiaHearingDataProvider.subscribeTransparencyStepsCount$lambda$25(provider, callback);
      }

   }
}
