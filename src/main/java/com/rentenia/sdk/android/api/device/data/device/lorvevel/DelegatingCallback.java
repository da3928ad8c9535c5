/*
 * Routes calls from RxJava operators to static methods on the device data providers, so one class
 * can stand in for many lambdas. The constructor stores a target object and an integer $id$. apply
 * switches on $id$ to choose a provider method, casts the target to the type that method expects
 * and passes the input through. subscribe and test ignore $id$ and each forward to one fixed
 * method. Which role an instance can fill depends on its target's type, since a mismatched cast
 * throws ClassCastException.
 */
package com.rentenia.sdk.android.api.device.data.device.lorvevel;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;




import com.lorvevel.sdk.api.control.LorvevelDeviceControl;
import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.SelectorLambda;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.custom.LorvevelCustomDeviceDataProvider;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.custom.LorvevelSerialBasedDeviceIdDataProvider;
import com.rentenia.sdk.android.api.device.data.device.at.AtDeviceDataProvider;
import com.rentenia.sdk.android.api.device.data.device.at.AtDeviceIdDataProvider;
import com.rentenia.sdk.android.api.device.data.device.at.AtTwsDataProvider;
import com.rentenia.sdk.android.api.device.data.device.rpc.RpcDeviceDataFunction;
import com.rentenia.sdk.android.api.device.data.device.rpc.RpcDeviceDataProvider;
import com.rentenia.sdk.android.api.device.data.device.rpc.RpcDeviceIdDataProvider;

import kotlin.jvm.functions.Function1;

/** Forwards to one of several static lambda bodies, chosen by the id; ids without a case use the default. */
public final class DelegatingCallback implements Function, SingleOnSubscribe, Predicate {
  /**
   * Selects the branch in apply. The field is final, so the choice is fixed at construction.
   */
  public final int $id$;

  /**
   * Handed to the selected provider method as its first argument. The type it must have differs
   * from one id to another.
   */
  public final Object target;

  /**
   * Nothing here checks that $id$ has a case or that the target suits it. The casts check this
   * only when a method is called.
   */
  public DelegatingCallback(Object target, int $id$) {
    this.$id$ = $id$;
    this.target = target;
  }

  @Override
  public Object apply(Object p1) {
    // Example: a SelectorLambda target with id 6 reaches applyBatteryResponseMapper. The same
    // target with id 7 throws ClassCastException, because case 7 casts to Function1.
    switch ($id$) {
      case 11:
        // Several targets share a type across ids, for example Function1 for 3, 4, 11 and 26.
        // The cast alone therefore does not catch an id paired with the wrong provider.
        return LorvevelSerialBasedDeviceIdDataProvider.invokeDeviceIdListMapper((Function1) target, p1);
      case 26:
        return RpcDeviceDataProvider.applyDeviceInfoMapper((Function1) target, p1);
      case 27:
        // Ids 27, 28 and 25 need an RpcDeviceDataFunction target.
        return RpcDeviceDataProvider.applyFunction((RpcDeviceDataFunction) target, p1);
      case 28:
        return RpcDeviceDataProvider.applyStatusMapper((RpcDeviceDataFunction) target, p1);
      case 12:
        // Ids 12, 16, 0, 1, 23 and 21 take a DelegatingFunction target, and the default branch
        // casts to DelegatingFunction as well.
        return LorvevelSerialBasedDeviceIdDataProvider.invokeUuidMapper((DelegatingFunction) target, p1);
      case 16:
        return AtDeviceIdDataProvider.applyOverEarList((DelegatingFunction) target, p1);
      case 6:
        // Ids 6, 8, 17, 15 and 24 need a SelectorLambda target.
        return LorvevelCustomDeviceDataProvider.applyBatteryResponseMapper((SelectorLambda) target, p1);
      case 3:
        return LorvevelDeviceIdDataProvider.mapToObservable((Function1) target, p1);
      case 10:
        return LorvevelCustomDeviceDataProvider.applyObservableMapper((Function1) target, p1);
      case 8:
        return LorvevelCustomDeviceDataProvider.applyBatteryStatusMapper((SelectorLambda) target, p1);
      case 13:
        return AtDeviceDataProvider.applyDeviceNameFunction((Function1) target, p1);
      case 17:
        return AtDeviceIdDataProvider.applyResolvedList((SelectorLambda) target, p1);
      case 2:
        // Ids 2 and 20 are the only ones that take a DeviceIdFunction target.
        return LorvevelDeviceIdDataProvider.mapToList((DeviceIdFunction) target, p1);
      case 7:
        return LorvevelCustomDeviceDataProvider.applySingleMapper((Function1) target, p1);
      case 4:
        return LorvevelTwsDataProvider.mapToTwsState((Function1) target, p1);
      case 0:
        return LorvevelDeviceDataProvider.applyDeviceMapper((DelegatingFunction) target, p1);
      case 15:
        return AtDeviceIdDataProvider.applyListMapper((SelectorLambda) target, p1);
      case 1:
        return LorvevelDeviceIdDataProvider.mapToString((DelegatingFunction) target, p1);
      case 14:
        return AtDeviceDataProvider.applyBatteryFunction((Function1) target, p1);
      case 22:
        return AtDeviceIdDataProvider.applyFetchResult((Function1) target, p1);
      case 23:
        return AtTwsDataProvider.parseTwsMode((DelegatingFunction) target, p1);
      case 19:
        return AtDeviceIdDataProvider.applyModernLookup((Function1) target, p1);
      case 21:
        return AtDeviceIdDataProvider.applyDeviceIdString((DelegatingFunction) target, p1);
      case 20:
        return AtDeviceIdDataProvider.applyListFunction((DeviceIdFunction) target, p1);
      case 25:
        return RpcDeviceDataProvider.applyBatteryMapper((RpcDeviceDataFunction) target, p1);
      case 24:
        return RpcDeviceDataProvider.applySysInfoMapper((SelectorLambda) target, p1);
      case 18:
        return AtDeviceIdDataProvider.applyLegacyLookup((Function1) target, p1);
      // Any id without a case lands here. That includes 5, 9, values above 28 and negative values.
      default:
        return RpcDeviceIdDataProvider.invokeDeviceIdMapper((DelegatingFunction) target, p1);
    }
  }

  /**
   * Every instance forwards here regardless of id, so the target must be an LorvevelDeviceControl
   * whenever subscribe is called.
   */
  @Override
  public void subscribe(SingleEmitter p1) {
    // The emitter is handed over unchanged. No success or error is signalled from this method.
    LorvevelTwsDataProvider.requestTwsConnectStatus((LorvevelDeviceControl) target, p1);
  }

  /**
   * Every instance forwards here regardless of id, so the target must be a Function1 whenever
   * test is called.
   */
  @Override
  public boolean test(Object p1) {
    // The predicate's answer is exactly the result of applyFilterPredicate, with no change.
    return LorvevelCustomDeviceDataProvider.applyFilterPredicate((Function1) target, p1);
  }
}
