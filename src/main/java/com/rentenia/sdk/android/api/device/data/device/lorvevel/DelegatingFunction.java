/*
 * Stands in for many one-argument Kotlin lambdas with a single class. The constructor fixes an
 * integer $id$, and invoke switches on it, casts the argument to the type the chosen static method
 * expects and returns that method's result. Unlike DelegatingCallback it captures no target, so
 * each branch depends only on its argument. DelegatingCallback casts its target to this class for
 * several ids and hands it on to provider methods.
 */
package com.rentenia.sdk.android.api.device.data.device.lorvevel;

import com.lorvevel.sdk.api.device.LorvevelDevice;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.message.LorvevelIxroVo;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.custom.LorvevelCustomDeviceRequestProvider;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.custom.LorvevelSerialBasedDeviceIdDataProvider;
import com.rentenia.sdk.android.api.device.data.device.at.AtDeviceDataProvider;
import com.rentenia.sdk.android.api.device.data.device.at.AtDeviceIdDataProvider;
import com.rentenia.sdk.android.api.device.data.device.at.AtDeviceRequestProvider;
import com.rentenia.sdk.android.api.device.data.device.at.AtTwsDataProvider;
import com.rentenia.sdk.android.api.device.data.device.rpc.RpcDeviceDataProvider;
import com.rentenia.sdk.android.api.device.data.device.rpc.RpcDeviceIdDataProvider;
import com.rentenia.sdk.android.api.device.data.device.rpc.RpcTwsDataProvider;
import com.rentenia.sdk.android.api.device.data.multipoint.lorvevel.LorvevelMultipointDataProvider;
import com.rentenia.sdk.android.api.device.domain.entity.DeviceID;
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo;
import com.rentenia.sdk.android.api.device.domain.entity.EarbudsStatus;
import com.rentenia.sdk.android.api.device.feature.dataSource.DeviceDataSource;
import com.rentenia.sdk.android.api.device.feature.dataSource.DeviceInfoDataSource;
import com.rentenia.sdk.android.api.equalizer.data.protocol.lorvevel.LorvevelEqDataProvider;
import com.rentenia.sdk.android.api.equalizer.data.protocol.at.AtAutoEqRequestProvider;
import com.rentenia.sdk.android.api.feature.data.at.AtFeatureRequestDataProvider;
import com.rentenia.sdk.android.api.feature.data.at.AtFeatureRequestProvider;
import com.rentenia.sdk.android.api.feature.data.at.AtFeatureSpecificRequestProvider;
import com.rentenia.sdk.android.api.model.device.DeviceLocation;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Forwards to one of several static lambda bodies, chosen by the id. */
public final class DelegatingFunction implements Function1 {
  /**
   * Ids 0 to 28 each have their own case. Every other value falls through to the default branch.
   */
  public final int $id$;

  /**
   * There is no range check. An id without a case runs the default branch instead of failing.
   */
  public DelegatingFunction(int $id$) {
    this.$id$ = $id$;
  }

  @Override
  public final Object invoke(Object p1) {
    // The argument cast is the only type check. For example, id 14 with a String argument throws
    // ClassCastException before toDeviceIdList runs.
    switch ($id$) {
      case 0:
        return LorvevelDeviceDataProvider.mapDeviceToInfo((LorvevelDevice) (p1));
      case 1:
        return LorvevelDeviceDataProvider.mapDeviceToSide((LorvevelDevice) (p1));
      case 2:
        return LorvevelDeviceIdDataProvider.toIdString((DeviceID) (p1));
      case 3:
        return LorvevelCustomDeviceRequestProvider.formatByteHex((Byte) (p1));
      case 4:
        return LorvevelSerialBasedDeviceIdDataProvider.deriveAgentUuid((DeviceInfo) (p1));
      // Ids 5 and 26 both take a byte array but call different providers. Swapping them changes
      // behaviour without any cast failure.
      case 5:
        return AtDeviceDataProvider.passThroughBytes((byte[]) (p1));
      case 6:
        return AtDeviceIdDataProvider.overEarDeviceIdsFor((String) (p1));
      case 7:
        return AtDeviceIdDataProvider.idString((DeviceID) (p1));
      case 8:
        return AtDeviceRequestProvider.parseDeviceInfo((List) (p1));
      case 9:
        return AtDeviceRequestProvider.parseDeviceName((List) (p1));
      case 10:
        return AtDeviceRequestProvider.parseDeviceId((List) (p1));
      case 11:
        return AtTwsDataProvider.toTwsMode((EarbudsStatus) (p1));
      // Ids 12 and 13 call void handlers. Unit.INSTANCE is returned because a Function1 must
      // produce a value.
      case 12:
        RpcDeviceDataProvider.handleSystemInfoError((Throwable) (p1));
        return kotlin.Unit.INSTANCE;
      case 13:
        RpcDeviceDataProvider.handleFetchError((Throwable) (p1));
        return kotlin.Unit.INSTANCE;
      case 14:
        return RpcDeviceIdDataProvider.toDeviceIdList((DeviceID) (p1));
      case 15:
        return RpcDeviceIdDataProvider.toDeviceIdString((DeviceID) (p1));
      case 16:
        return RpcTwsDataProvider.toTwsMode((EarbudsStatus) (p1));
      // Ids 12, 13, 17, 19 and 20 expect a Throwable, so those instances only work where the input
      // is an error. Any other argument fails the cast.
      case 17:
        return LorvevelMultipointDataProvider.toRaceError((Throwable) (p1));
      case 18:
        return DeviceDataSource.alwaysFalse((DeviceLocation) (p1));
      case 19:
        return DeviceDataSource.recoverFromBrokenPipe((Throwable) (p1));
      case 20:
        return DeviceInfoDataSource.recoverObserveBatteryStatusError((Throwable) (p1));
      case 21:
        return LorvevelEqDataProvider.invokeActivePresetFromList((List) (p1));
      case 22:
        return LorvevelEqDataProvider.isActiveSettings((LorvevelIxroVo) (p1));
      case 23:
        return LorvevelEqDataProvider.passThroughMsg((LorvevelBaseMsg) (p1));
      case 24:
        return LorvevelEqDataProvider.toState((Boolean) (p1));
      case 25:
        return AtAutoEqRequestProvider.parseAutomaticEqState((List) (p1));
      case 26:
        return AtFeatureRequestDataProvider.rejectBytes((byte[]) (p1));
      case 27:
        return AtFeatureRequestDataProvider.flattenToBytes((List) (p1));
      case 28:
        return AtFeatureRequestProvider.isFirstItemEnabled((List) (p1));
      // Ids above 28 and negative ids reach this branch and need a List argument. Ids 8, 9, 10,
      // 21, 25, 27 and 28 also take a List.
      default:
        return AtFeatureSpecificRequestProvider.parseFeatureCount((List) (p1));
    }
  }
}
