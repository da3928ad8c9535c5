package com.rentenia.sdk.android.api.audio.data.common;

import audio.curation.Gain2;
import audio.curation.SingleValueParam;

import com.rentenia.sdk.android.api.audio.domain.entity.State;

import kotlin.jvm.functions.Function1;

// Passes a value to one of the provider's callbacks, chosen by caseIndex.
public final class GaiaHearingStateFunction implements Function1 {
   /**
    * Indexes 0 to 3 reach the ANC state, transparency state, transparency filter and transparency
    * flows. Every other index reaches getGainFlow.
    */
   public final int caseIndex;
   public final GaiaHearingDataProvider provider;

   public GaiaHearingStateFunction(GaiaHearingDataProvider provider, int caseIndex) {
      this.caseIndex = caseIndex;
      this.provider = provider;
   }

   @Override
   public final Object invoke(Object value) {
      int index = this.caseIndex;
      GaiaHearingDataProvider provider = this.provider;
      // Each case casts value to a different type: State for 0, 1 and 3, SingleValueParam for 2,
      // and Gain2 otherwise. An index paired with the wrong emitted type throws
      // ClassCastException.
      switch(index) {
      case 0:
         return GaiaHearingDataProvider.getAncStateFlow$lambda$7(provider, (State)value);
      case 1:
         return GaiaHearingDataProvider.getTransparencyStateFlow$lambda$8(provider, (State)value);
      case 2:
         return GaiaHearingDataProvider.getTransparencyFilterFlow$lambda$9(provider, (SingleValueParam)value);
      case 3:
         return GaiaHearingDataProvider.getTransparencyFlow$lambda$10(provider, (State)value);
      default:
         return GaiaHearingDataProvider.getGainFlow$lambda$11(provider, (Gain2)value);
      }
   }
}
