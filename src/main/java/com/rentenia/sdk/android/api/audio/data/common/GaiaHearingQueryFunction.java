package com.rentenia.sdk.android.api.audio.data.common;

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.Mode;

import com.rentenia.sdk.android.api.audio.domain.entity.State;

import kotlin.jvm.functions.Function1;

// Passes a value together with the captured state to one of the provider's callbacks, chosen by caseIndex.
public final class GaiaHearingQueryFunction implements Function1 {
   public final int caseIndex;
   public final State state;
   public final GaiaHearingDataProvider provider;

   /**
    * The arguments come in the order caseIndex, provider, state. The two-argument constructor
    * fixes caseIndex at 2, which routes to getTransparency with an Integer value.
    */
   public GaiaHearingQueryFunction(int caseIndex, GaiaHearingDataProvider provider, State state) {
      this.caseIndex = caseIndex;
      this.state = state;
      this.provider = provider;
   }

   public GaiaHearingQueryFunction(GaiaHearingDataProvider provider, State state) {
      this(2, provider, state);
   }

   @Override
   public final Object invoke(Object value) {
      // Cases 0 and 1 expect a Mode, and any other index expects an Integer; the wrong
      // type throws ClassCastException. The default case passes provider before state, the reverse
      // of cases 0 and 1.
      switch(this.caseIndex) {
      case 0:
         return GaiaHearingDataProvider.transparencyStateOf(this.state, this.provider, (Mode)value);
      case 1:
         return GaiaHearingDataProvider.ancStateOf(this.state, this.provider, (Mode)value);
      default:
         return GaiaHearingDataProvider.transparencyForSteps(this.provider, this.state, (Integer)value);
      }
   }
}
