package com.rentenia.sdk.android.api.audio.data.common;

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.Gain;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.Mode;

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
      // Each case casts value to a different type: State for 0, 1 and 3, Mode for 2,
      // and Gain otherwise. An index paired with the wrong emitted type throws
      // ClassCastException.
      switch(index) {
      case 0:
         return GaiaHearingDataProvider.ancStateFlow(provider, (State)value);
      case 1:
         return GaiaHearingDataProvider.transparencyStateFlow(provider, (State)value);
      case 2:
         return GaiaHearingDataProvider.transparencyFilterFlow(provider, (Mode)value);
      case 3:
         return GaiaHearingDataProvider.transparencyFlow(provider, (State)value);
      default:
         return GaiaHearingDataProvider.gainOf(provider, (Gain)value);
      }
   }
}
