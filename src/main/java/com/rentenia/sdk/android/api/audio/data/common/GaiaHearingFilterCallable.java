/*
 * Defers one of two transparency writes on a GaiaHearingDataProvider until call runs, holding the
 * filter and number to pass; caseIndex 0 enables transparency with that gain, and any other value
 * only sets the gain.
 */
package com.rentenia.sdk.android.api.audio.data.common;

import com.rentenia.sdk.android.api.audio.domain.entity.Filter;

import java.util.concurrent.Callable;

// Runs one of the provider's filter callbacks, chosen by caseIndex.
public final class GaiaHearingFilterCallable implements Callable {
   public final int caseIndex;
   public final GaiaHearingDataProvider provider;
   public final Filter filter;
   public final Integer integer;

   public GaiaHearingFilterCallable(GaiaHearingDataProvider provider, Filter filter, Integer integer, int caseIndex) {
      this.caseIndex = caseIndex;
      this.provider = provider;
      this.filter = filter;
      this.integer = integer;
   }

   @Override
   public final Object call() {
      switch(this.caseIndex) {
      case 0:
         // filter and integer go to the provider as stored, with no null check here.
         return GaiaHearingDataProvider.enableTransparencyWithGain(this.provider, this.filter, this.integer);
      default:
         return GaiaHearingDataProvider.setTransparencyGain(this.provider, this.filter, this.integer);
      }
   }
}
