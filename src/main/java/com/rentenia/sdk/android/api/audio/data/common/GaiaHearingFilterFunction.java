package com.rentenia.sdk.android.api.audio.data.common;

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.Mode;

import com.rentenia.sdk.android.api.audio.domain.entity.Filter;

import kotlin.jvm.functions.Function1;

// Passes a value with the captured filter to one of the provider's callbacks; the constructor used picks the case.
public final class GaiaHearingFilterFunction implements Function1 {
   public final int caseIndex;
   public final GaiaHearingDataProvider provider;
   public final Filter filter;

   /**
    * Argument order alone chooses the case. (provider, filter) gives case 0, which is
    * setTransparencyWithSteps with an Integer value.
    */
   public GaiaHearingFilterFunction(GaiaHearingDataProvider provider, Filter filter) {
      this.caseIndex = 0;
      this.provider = provider;
      this.filter = filter;
   }

   /**
    * (filter, provider) gives case 1, which is setTransparencyFilter with a Mode
    * value. Swapping the arguments at a call site changes both the behaviour and the expected
    * value type.
    */
   public GaiaHearingFilterFunction(Filter filter, GaiaHearingDataProvider provider) {
      this.caseIndex = 1;
      this.filter = filter;
      this.provider = provider;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.caseIndex) {
      case 0:
         return GaiaHearingDataProvider.setTransparencyWithSteps(this.provider, this.filter, (Integer)value);
      default:
         return GaiaHearingDataProvider.setTransparencyFilter(this.filter, this.provider, (Mode)value);
      }
   }
}
