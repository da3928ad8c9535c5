package com.rentenia.sdk.android.api.audio.data.common;

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.Mode;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.LeakthroughGainStep;

import com.rentenia.sdk.android.api.audio.domain.entity.State;

import kotlin.jvm.functions.Function1;

// Passes a value with the captured state and number to one of the provider's callbacks, chosen by caseIndex.
public final class GaiaHearingStateIntegerFunction implements Function1 {
   public final int caseIndex;
   public final State state;
   public final GaiaHearingDataProvider provider;
   public final Integer integer;

   /**
    * This is the shortcut for caseIndex 2, which reaches setTransparency and expects a
    * LeakthroughGainStep value.
    */
   public GaiaHearingStateIntegerFunction(GaiaHearingDataProvider provider, State state, Integer integer) {
      this(state, provider, integer, 2);
   }

   /**
    * The parameter order differs from the three-argument constructor: state comes first and
    * caseIndex comes last.
    */
   public GaiaHearingStateIntegerFunction(State state, GaiaHearingDataProvider provider, Integer integer, int caseIndex) {
      this.caseIndex = caseIndex;
      this.state = state;
      this.provider = provider;
      this.integer = integer;
   }

   @Override
   public final Object invoke(Object value) {
      // Cases 0 and 1 expect a Mode. Every other index, not only 2, goes to
      // setTransparency. The boxed integer is forwarded without a null check here.
      switch(this.caseIndex) {
      case 0:
         return GaiaHearingDataProvider.setTransparencyStateForMode(this.state, this.provider, this.integer, (Mode)value);
      case 1:
         return GaiaHearingDataProvider.setAncStateForMode(this.state, this.provider, this.integer, (Mode)value);
      default:
         return GaiaHearingDataProvider.setTransparency$lambda$6(this.provider, this.integer, this.state, (LeakthroughGainStep)value);
      }
   }
}
