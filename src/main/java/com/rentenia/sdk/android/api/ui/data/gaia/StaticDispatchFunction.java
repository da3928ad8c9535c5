/*
 * Routes a one-argument function call to one of thirty static helpers across the SDK's gaia,
 * calibration, Dolby spatial, device, logging, RTP, GATT, transport and data chain code. The index
 * given to the constructor fixes the target for the life of the instance; invoke casts the
 * argument to that target's parameter type and returns the target's result unchanged. Cases 0
 * through 28 are explicit and any other index reaches the data chain empty-notification helper, so
 * an out-of-range index is not rejected.
 */
package com.rentenia.sdk.android.api.ui.data.gaia;

import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationEvent;
import com.rentenia.sdk.android.calibration.impl.rpc.CalibrationApiRpcImpl;
import com.rentenia.sdk.android.device.dolby.DolbySpatialApiImpl;
import com.rentenia.sdk.android.device.dolby.data.rpc.DolbySpatialRpcDataProvider;
import com.rentenia.sdk.android.devices.interactor.ClearableDeviceInteractor;
import com.rentenia.sdk.android.devices.interactor.DeviceInteractorImpl;
import com.rentenia.sdk.android.devices.interactor.DeviceResolverImpl;
import com.rentenia.sdk.android.devices.interactor.PluginDeviceInteractor;
import com.rentenia.sdk.android.logger.LogTree;
import com.rentenia.sdk.android.rtp.RtpClient;
import com.rentenia.sdk.android.rtp.RtpSession;
import com.rentenia.sdk.android.transport.ble.gatt.GattEvent;
import com.rentenia.sdk.android.transport.ble.gatt.callback.AndroidGattCallback;
import com.rentenia.sdk.android.transport.bytearray.ByteArrayCommandQueue;
import com.rentenia.sdk.android.transport.race.RaceTransport;
import com.rentenia.sdk.android.transport.requestor.DataRequestor;
import com.rentenia.sdk.android.transport.rpc.RpcTransport;
import com.rentenia.sdk.android.udc.impl.DataChainApiImpl;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class StaticDispatchFunction implements Function1 {
    // Selects which static function this instance forwards to.
    public final int caseIndex;

    /**
     * No argument is captured; the index is the only state an instance carries.
     */
    public StaticDispatchFunction(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke (Object obj) {
        // A wrong argument type for the chosen index fails its cast with ClassCastException before
        // the helper runs; a null argument passes any reference cast and reaches the helper as
        // null.
        switch (this.caseIndex) {
            // Index 0 takes a Set for the gaia data source; index 1 takes a CalibrationEvent.
            case 0:
                return GaiaUiDataSourceImpl.filterSupportedActions((Set) obj);
            case 1:
                return CalibrationApiRpcImpl.isNotInitial((CalibrationEvent) obj);
            // Indices 2 to 5 belong to Dolby spatial code: 2 and 3 take a Throwable, 4 a Boolean
            // and 5 a State.
            case 2:
                return DolbySpatialApiImpl.logCapabilityError((Throwable) obj);
            case 3:
                return DolbySpatialApiImpl.logConnectionStateError((Throwable) obj);
            case 4:
                return DolbySpatialRpcDataProvider.toHrtfState((Boolean) obj);
            case 5:
                return DolbySpatialRpcDataProvider.invertState((State) obj);
            // Indices 6 to 10 serve device interaction: 6 and 7 take errors, 8 a
            // ClearableDeviceInteractor, and 9 and 10 a SoftReference.
            case 6:
                return DeviceInteractorImpl.logDeviceInfoError((Throwable) obj);
            case 7:
                return DeviceResolverImpl.handleError((Throwable) obj);
            case 8:
                return DeviceResolverImpl.asDeviceInteractor((ClearableDeviceInteractor) obj);
            case 9:
                return PluginDeviceInteractor.isReferenceAlive((SoftReference) obj);
            case 10:
                return PluginDeviceInteractor.sessionStatePublisher((SoftReference) obj);
            // Index 11 is the only case that passes its argument uncast, so any object is
            // accepted.
            case 11:
                return LogTree.toMessageText(obj);
            // Indices 12 to 17 route RTP work: 12 and 14 take a stream, 13 and 15 a session, 16 an
            // error and 17 a List.
            case 12:
                return RtpClient.observeStreamData((RtpSession.RtpStream) obj);
            case 13:
                return RtpClient.observeSessionStreams((RtpSession) obj);
            case 14:
                return RtpClient.extractSid((RtpSession.RtpStream) obj);
            case 15:
                return RtpClient.subscribeSessionStreams((RtpSession) obj);
            case 16:
                return RtpSession.onStartError((Throwable) obj);
            case 17:
                return RtpSession.fromList((List) obj);
            // Indices 18 to 22 each take one specific GattEvent subtype; a different event subtype
            // throws ClassCastException.
            case 18:
                return AndroidGattCallback.checkMtuSize((GattEvent.MtuSize) obj);
            case 19:
                return AndroidGattCallback.checkCharacteristicRead((GattEvent.Characteristic.CharacteristicRead) obj);
            case 20:
                return AndroidGattCallback.checkCharacteristicWrite((GattEvent.Characteristic.CharacteristicWrite) obj);
            case 21:
                return AndroidGattCallback.checkDescriptorWrite((GattEvent.DescriptorWrite) obj);
            case 22:
                return AndroidGattCallback.checkDescriptorRead((GattEvent.DescriptorRead) obj);
            // Indices 23 to 27 serve transport code: 23 and 24 take raw byte arrays, 25 a Long, 26
            // a Throwable and 27 a Boolean.
            case 23:
                return ByteArrayCommandQueue.bytesToString((byte[]) obj);
            case 24:
                return RaceTransport.logNotification((byte[]) obj);
            case 25:
                return DataRequestor.neverAfterDelay((Long) obj);
            case 26:
                return RpcTransport.recoverFromCompletion((Throwable) obj);
            case 27:
                return RpcTransport.isTrueValue((Boolean) obj);
            // Index 28 takes a String for the data chain code.
            case 28:
                return DataChainApiImpl.newCounter((String) obj);
            // Reached by index 29 and by every index outside 0 to 28, including negatives; its
            // argument is cast to Unit.
            default:
                return DataChainApiImpl.emptyPcmNotification((Unit) obj);
        }
    }
}
