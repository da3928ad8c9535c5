/*
 * Each instance pairs a target object with an integer token and stands in for many small
 * callbacks. A call on one of its interface methods forwards to a static helper on an equalizer,
 * AT, RPC, feature, FOTA or transport class, and passes the target along as the first argument.
 * apply and test pick the helper by token, while d, e and l always use one fixed helper. Both
 * fields are final and set only in the constructor, so an instance's routing never changes after
 * it is built.
 */
package com.rentenia.sdk.android.api.equalizer.feature;

import Au.e_2;
import Au.o_2;
import Au.p_2;
import Ju.Z_2;
import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.SelectorLambda;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.DelegatingFunction;
import com.rentenia.sdk.android.api.equalizer.feature.domain.GeneralEqDataSource;
import com.rentenia.sdk.android.api.feature.data.at.AtDataProviderCallback;
import com.rentenia.sdk.android.api.feature.data.at.AtFeatureRequestDataProvider;
import com.rentenia.sdk.android.api.feature.data.at.MappingDispatchFunction;
import com.rentenia.sdk.android.api.feature.data.rpc.RpcFeatureRequestDataProvider;
import com.rentenia.sdk.android.api.feature.feature.CallbackDispatcher;
import com.rentenia.sdk.android.api.feature.feature.FeatureApiFacade;
import com.rentenia.sdk.android.api.fota.data.lorvevel.LorvevelFotaAction;
import com.rentenia.sdk.android.api.fota.data.lorvevel.LorvevelFotaFunction;
import com.rentenia.sdk.android.api.fota.data.lorvevel.LorvevelFotaProvider;
import com.rentenia.sdk.android.api.fota.data.qcomm.QcommFotaCallback;
import com.rentenia.sdk.android.api.fota.data.qcomm.QcommFotaProvider;
import com.rentenia.sdk.android.api.fota.data.wuqi.WuQiFotaProvider;
import com.rentenia.sdk.android.api.fota.data.wuqi.WuQiFotaSession;
import com.rentenia.sdk.android.api.fota.feature.FotaApiFacade;
import com.rentenia.sdk.android.api.fota.feature.FotaFeatureRequest;
import com.rentenia.sdk.android.api.internal.ApiTransportImpl;
import com.rentenia.sdk.android.api.internal.ApiTransportInvoker;
import dispatch.BandFrequencyComparator;
import kotlin.jvm.internal.u_2;
import app.media4.HearingInfoSink;
import vu.F_2;
import vu.s_2;

/**
 * Routes calls of several functional interfaces to their implementations, selected by the token.
 */
public final class DispatchingAdapter implements o_2, p_2, F_2, e_2, s_2 {
   /**
    * Chooses the helper in apply and test, and also decides which type the target is cast to, so
    * it has to agree with the kind of target supplied.
    */
   public final int token;
   /**
    * Passed unchanged as the first argument to every helper. Its runtime type must be the class
    * that the chosen branch casts to, or the cast throws ClassCastException.
    */
   public final Object target;

   /**
    * Takes target before token, the reverse of the field order. For example, new
    * DispatchingAdapter(sink, 4) with a HearingInfoSink makes apply call
    * GeneralEqDataSource.mapPresets(sink, input).
    */
   public DispatchingAdapter(Object target, int token) {
      this.token = token;
      this.target = target;
   }

   /**
    * Forwards one input to the helper chosen by token and returns that helper's result as is. The
    * tokens with their own branch here are 0 to 6, 8 to 12, 14, 15, 17, 22, 24, 26 and 28.
    */
   @Override
   public Object apply(Object object1) {
      // Every case returns directly, so none falls through into the next.
      switch(this.token) {
         case 0: {
            return EqApiFacade.applyListFunction((HearingInfoSink)this.target, object1);
         }
         case 1: {
            return EqApiFacade.applySetPresetFunction((EqApiFacadeListFunction)this.target, object1);
         }
         case 2: {
            return EqApiFacade.applySavePresetFunction((EqApiFacadeListFunction)this.target, object1);
         }
         case 3: {
            return EqApiFacade.applySelectFunction((SelectorLambda)this.target, object1);
         }
         case 4: {
            return GeneralEqDataSource.mapPresets((HearingInfoSink)this.target, object1);
         }
         case 5: {
            return AtFeatureRequestDataProvider.applyDeviceFeatureFunction((AtDataProviderCallback)this.target, object1);
         }
         case 6: {
            return AtFeatureRequestDataProvider.applyFlatMapFunction((AtDataProviderCallback)this.target, object1);
         }
         case 8: {
            return AtFeatureRequestDataProvider.applyBytesFunction((DelegatingFunction)this.target, object1);
         }
         case 9: {
            return RpcFeatureRequestDataProvider.applyFunction((HearingInfoSink)this.target, object1);
         }
         case 10: {
            return FeatureApiFacade.applyLockCheck((CallbackDispatcher)this.target, object1);
         }
         case 11: {
            return LorvevelFotaProvider.invokeFlatMapFunction((LorvevelFotaFunction)this.target, object1);
         }
         case 12: {
            return LorvevelFotaProvider.invokeTimerFunction((LorvevelFotaFunction)this.target, object1);
         }
         case 14: {
            return LorvevelFotaProvider.invokeStartUpdateMapper((LorvevelFotaAction)this.target, object1);
         }
         case 15: {
            return LorvevelFotaProvider.invokeStartUpdateFunction((LorvevelFotaAction)this.target, object1);
         }
         case 17: {
            return QcommFotaProvider.applyMapper((QcommFotaCallback)this.target, object1);
         }
         case 22: {
            return WuQiFotaProvider.flatMapDataSend((WuQiFotaSession)this.target, object1);
         }
         case 24: {
            return WuQiFotaProvider.flatMapCommit((MappingDispatchFunction)this.target, object1);
         }
         case 26: {
            return FotaApiFacade.applyFunction((SelectorLambda)this.target, object1);
         }
         case 28: {
            return ApiTransportImpl.applyFunction((ApiTransportInvoker)this.target, object1);
         }
      }
      // Any token without a case above, such as 13 or 29, ends here and therefore needs an
      // ApiTransportInvoker target.
      return ApiTransportImpl.applyFunctionOnValue((ApiTransportInvoker)this.target, object1);
   }

   /**
    * Ignores token: every instance answers through WuQiFotaProvider.getFlag with the target cast
    * to u_2.
    */
   @Override
   public boolean d() {
      return WuQiFotaProvider.getFlag((u_2)this.target);
   }

   /**
    * Also ignores token. The target must be the LorvevelFotaProvider itself, which is handed the
    * callback received here.
    */
   @Override
   public void e(Ku.a_2 gestureCallback) {
      LorvevelFotaProvider.checkLastFotaStatusSubscribe((LorvevelFotaProvider)this.target, gestureCallback);
   }

   /**
    * Ignores token and passes the emitter to WuQiFotaProvider.bindUpdateUI, with the target as
    * that provider.
    */
   @Override
   public void l(Z_2 flowEmitter) {
      WuQiFotaProvider.bindUpdateUI((WuQiFotaProvider)this.target, flowEmitter);
   }

   /**
    * Predicate path: tokens 7, 16, 18, 19, 21 and 23 each have their own helper, and the helper's
    * boolean is returned unchanged.
    */
   @Override
   public boolean test(Object object1) {
      switch(this.token) {
         case 7: {
            return AtFeatureRequestDataProvider.applyBooleanFilter((DelegatingFunction)this.target, object1);
         }
         case 16: {
            return QcommFotaProvider.testPredicate((MappingDispatchFunction)this.target, object1);
         }
         case 18: {
            return QcommFotaProvider.testFilter((MappingDispatchFunction)this.target, object1);
         }
         case 19: {
            return QcommFotaProvider.testItem((CallbackDispatcher)this.target, object1);
         }
         case 21: {
            return WuQiFotaProvider.testDataSendValue((BandFrequencyComparator)this.target, object1);
         }
         case 23: {
            return WuQiFotaProvider.testCommitValue((MappingDispatchFunction)this.target, object1);
         }
      }
      // Every other token, for example 20 or 25, reaches this predicate and needs a
      // FotaFeatureRequest target.
      return FotaApiFacade.applyPredicate((FotaFeatureRequest)this.target, object1);
   }
}
