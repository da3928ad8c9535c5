package com.rentenia.sdk.android.api.audio.data.common;

import adapters.DataSourceFunction;

import functions.Mapper2;

import lambdas.FilterLambda;

import mappers.AncMapper;

import transforms.RequestTransform;

import com.rentenia.sdk.android.api.audio.data.transparencyGain.RaceTransparencyGainRequestDataProvider;
import com.rentenia.sdk.android.api.audio.feature.AudioApiFacade;
import com.rentenia.sdk.android.api.audio.feature.domain.anc.AncDataSource;
import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.AncFilterCommonDataSource;
import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.AncFilterRpcDataSource;
import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.RpcSetFunction;
import com.rentenia.sdk.android.api.audio.feature.domain.ancGain.AncGainRpcDataSource;
import com.rentenia.sdk.android.api.audio.feature.domain.transparency.TransparencyDataSource;

import kotlin.jvm.functions.Function1;

// Applies the wrapped function through the helper selected by caseIndex; the function's concrete type depends on the case.
public final class HearingDataSourceDispatcher implements Mapper2 {
   /**
    * caseIndex selects both the target helper and the concrete type expected of function. Indexes
    * 0 to 28 are explicit, and anything else goes to TransparencyDataSource.setTransparency.
    */
   public final int caseIndex;
   /**
    * This is held as Function1 but cast per case to GaiaHearingStateFunction, AncMapper,
    * RequestTransform and others. A mismatched index and function pair therefore fails only on the
    * first apply, with ClassCastException.
    */
   public final Function1 function;

   public HearingDataSourceDispatcher(int caseIndex, Function1 function) {
      this.caseIndex = caseIndex;
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      int index = this.caseIndex;
      Function1 function = this.function;
      // These index numbers are the contract with whoever builds this object. Renumbering or
      // inserting a case reroutes existing callers to a different helper without any error. Cases
      // 17 and 18 reach RaceTransparencyGainRequestDataProvider, 19 and 20 AudioApiFacade, and 21
      // onward the data sources. value is passed uncast, so its type is left to the helper.
      switch(index) {
      case 0:
         return GaiaHearingDataProvider.getTransparencyState$lambda$3((GaiaHearingStateFunction)function, value);
      case 1:
         return GaiaHearingDataProvider.getTransparencyFilter$lambda$11((GaiaHearingStateFunction)function, value);
      case 2:
         return GaiaHearingDataProvider.getTransparencyState$lambda$16((GaiaHearingQueryFunction)function, value);
      case 3:
         return GaiaHearingDataProvider.setTransparencyState$lambda$0((GaiaHearingStateIntegerFunction)function, value);
      case 4:
         return GaiaHearingDataProvider.getAncState$lambda$1((GaiaHearingStateFunction)function, value);
      case 5:
         return GaiaHearingDataProvider.getTransparency$lambda$8((GaiaHearingStateFunction)function, value);
      case 6:
         return GaiaHearingDataProvider.setTransparencyFilter$lambda$10((FilterLambda)function, value);
      case 7:
         return GaiaHearingDataProvider.getAncFilter$lambda$6((AncMapper)function, value);
      case 8:
         return GaiaHearingDataProvider.setAncState$lambda$13((GaiaHearingStateIntegerFunction)function, value);
      case 9:
         return GaiaHearingDataProvider.getTransparencyState$lambda$15((GaiaHearingStateIntegerFunction)function, value);
      case 10:
         return GaiaHearingDataProvider.getTransparencyFilter$lambda$28((DataSourceFunction)function, value);
      case 11:
         return GaiaHearingDataProvider.getTransparencyGain$lambda$10((GaiaHearingStateFunction)function, value);
      case 12:
         return GaiaHearingDataProvider.getAncState$lambda$18((GaiaHearingQueryFunction)function, value);
      case 13:
         return GaiaHearingDataProvider.setTransparency$lambda$17((GaiaHearingFilterFunction)function, value);
      case 14:
         return GaiaHearingDataProvider.setTransparency$lambda$20((GaiaHearingFilterFunction)function, value);
      case 15:
         return GaiaHearingDataProvider.getAncGain$lambda$9((AncMapper)function, value);
      case 16:
         return GaiaHearingDataProvider.getTransparency$lambda$20((GaiaHearingQueryFunction)function, value);
      case 17:
         return RaceTransparencyGainRequestDataProvider.requestTransparency$lambda$3((RequestTransform)function, value);
      case 18:
         return RaceTransparencyGainRequestDataProvider.setTransparency$lambda$2((RequestTransform)function, value);
      case 19:
         return AudioApiFacade.setANCState$lambda$8((AncMapper)function, value);
      case 20:
         return AudioApiFacade.getANCState$lambda$11((RequestTransform)function, value);
      case 21:
         return AncDataSource.setANCState$lambda$3((DataSourceFunction)function, value);
      case 22:
         return AncFilterCommonDataSource.setAncFilter$lambda$1((FilterLambda)function, value);
      case 23:
         return AncFilterRpcDataSource.getAncFilter$lambda$2((DataSourceFunction)function, value);
      case 24:
         return AncFilterRpcDataSource.setAncFilter$lambda$3((RpcSetFunction)function, value);
      case 25:
         return AncFilterRpcDataSource.getAncFilter$lambda$1((RequestTransform)function, value);
      case 26:
         return AncGainRpcDataSource.setAncGain$lambda$1((RpcSetFunction)function, value);
      case 27:
         return AncGainRpcDataSource.getAncGain$lambda$1((RequestTransform)function, value);
      case 28:
         return AncGainRpcDataSource.setAncGain$lambda$2((RpcSetFunction)function, value);
      // Unknown indexes land here instead of failing. A wrong caseIndex therefore shows up as a
      // cast error or a wrong call rather than a missing-case error.
      default:
         return TransparencyDataSource.setTransparency$lambda$3((DataSourceFunction)function, value);
      }
   }
}
