package com.rentenia.sdk.android.api.audio.data.common;

import com.lorvevel.sdk.api.message.LorvevelAncSettings;

import kotlin.jvm.functions.Function1;

// Passes Lorvevel ANC settings to one of the provider's callbacks, chosen by caseIndex.
public final class LorvevelHearingFunction implements Function1 {
   /**
    * caseIndex 0 routes to resolveTransparency and 1 to resolveAncFilterState. Any other value,
    * negatives included, falls through to resolveAncGainFilter.
    */
   public final int caseIndex;
   public final LorvevelHearingDataProvider provider;

   public LorvevelHearingFunction(LorvevelHearingDataProvider provider, int caseIndex) {
      this.caseIndex = caseIndex;
      this.provider = provider;
   }

   @Override
   public final Object invoke(Object value) {
      int index = this.caseIndex;
      LorvevelHearingDataProvider provider = this.provider;
      // This cast throws ClassCastException when value is not an LorvevelAncSettings. A null value
      // passes the cast unchanged.
      LorvevelAncSettings settings = (LorvevelAncSettings)value;
      switch(index) {
      case 0:
         return LorvevelHearingDataProvider.resolveTransparency(provider, settings);
      case 1:
         return LorvevelHearingDataProvider.resolveAncFilterState(provider, settings);
      default:
         return LorvevelHearingDataProvider.resolveAncGainFilter(provider, settings);
      }
   }
}
