package com.rentenia.sdk.android.api.audio.data.common;

import com.rentenia.sdk.android.api.audio.domain.entity.State;

import java.util.concurrent.Callable;

// Runs one of the provider's state callbacks, chosen by caseIndex.
public final class GaiaHearingStateCallable implements Callable {
   public final int caseIndex;
   public final GaiaHearingDataProvider provider;
   public final State state;

   /**
    * Here caseIndex comes first in the parameter list. 0 is setTransparencyState's deferred state
    * write, and any other value setANCState's; both write the state with setAcState.
    */
   public GaiaHearingStateCallable(int caseIndex, GaiaHearingDataProvider provider, State state) {
      this.caseIndex = caseIndex;
      this.provider = provider;
      this.state = state;
   }

   @Override
   public final Object call() {
      switch(this.caseIndex) {
      case 0:
         return GaiaHearingDataProvider.setAcState(this.provider, this.state);
      default:
         return GaiaHearingDataProvider.setAcState(this.provider, this.state);
      }
   }
}
