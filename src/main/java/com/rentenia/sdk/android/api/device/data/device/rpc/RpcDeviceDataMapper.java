/*
 * Acts as both an RxJava Function and an RxJava Predicate over a stored Function1, sending each
 * call to a static lambda chosen by an integer kind fixed at construction. apply serves the
 * mapping kinds and returns whatever the selected body yields. test serves the filtering kinds and
 * returns that body's boolean. The same object fits map-style and filter-style operators, but only
 * the method that matches its kind reaches the intended body.
 */
package com.rentenia.sdk.android.api.device.data.device.rpc;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;



import com.rentenia.sdk.android.api.device.data.device.lorvevel.DelegatingFunction;
import com.rentenia.sdk.android.api.device.data.multipoint.lorvevel.LorvevelMultipointDataProvider;
import com.rentenia.sdk.android.api.device.feature.dataSource.DeviceDataSource;
import com.rentenia.sdk.android.api.device.feature.dataSource.DeviceIdDataSource;
import com.rentenia.sdk.android.api.device.feature.dataSource.DeviceInfoDataSource;
import com.rentenia.sdk.android.api.diagnostics.domain.DiagnosticsRpcDataSource;
import com.rentenia.sdk.android.api.diagnostics.domain.DiagnosticsRpcDataSourceInvoker;
import com.rentenia.sdk.android.api.equalizer.data.protocol.EqRequestDataProvider;
import com.rentenia.sdk.android.api.equalizer.data.protocol.lorvevel.LorvevelEqDataProvider;
import com.rentenia.sdk.android.api.equalizer.data.protocol.rpc.RpcEqRequestDataProvider;
import com.rentenia.sdk.android.api.equalizer.data.protocol.rpc.RpcEqInfoHandler;

import kotlin.jvm.functions.Function1;

// Shared mapper and predicate; kind selects which lambda body runs.
public final class RpcDeviceDataMapper implements Function, Predicate {
    public final int kind;
    public final Function1 function;

    /**
     * The kind comes first and the function second, the same order as RpcDeviceDataConsumer's
     * constructor.
     */
    public RpcDeviceDataMapper(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Kind 4 has no case here because it belongs to test. Calling apply with kind 4, 20, 29 or
        // any other unlisted value, including negatives, runs the default body, which casts the
        // function to RpcEqInfoHandler.
        switch (i) {
            case 0:
                // Kinds 0 to 2 cast the function to DelegatingFunction, as do kinds 6, 8, 19 and
                // 24.
                return RpcDeviceIdDataProvider.get$lambda$1((DelegatingFunction) function1, obj);
            case 1:
                return RpcTwsDataProvider.observePeerDevices$lambda$1((DelegatingFunction) function1, obj);
            case 2:
                return LorvevelMultipointDataProvider.observeState$lambda$4((DelegatingFunction) function1, obj);
            case 3:
                // Kinds 3, 5, 7, 14 to 18 and 21 to 27 take the wrapped function uncast. Typed holders
                // such as DelegatingFunction also serve more than one kind, so
                // such kinds do not fail at the cast when swapped.
                return LorvevelMultipointDataProvider.accept$lambda$0(function1, obj);
            case 5:
                return DeviceDataSource.observeDeviceInfo$lambda$4(function1, obj);
            case 6:
                return DeviceDataSource.observeDeviceInfo$lambda$9((DelegatingFunction) function1, obj);
            case 7:
                return DeviceIdDataSource.onChildUpdated$lambda$7$lambda$1(function1, obj);
            case 8:
                return DeviceInfoDataSource.observeBatteryLevel$lambda$10((DelegatingFunction) function1, obj);
            case 9:
                // Kinds 9 to 13 all cast to DiagnosticsRpcDataSourceInvoker. The three stopLog
                // lambdas, numbered 0, 1 and 2, sit at kinds 11, 9 and 12 respectively.
                return DiagnosticsRpcDataSource.stopLog$lambda$1((DiagnosticsRpcDataSourceInvoker) function1, obj);
            case 10:
                return DiagnosticsRpcDataSource.getBootCount$lambda$0((DiagnosticsRpcDataSourceInvoker) function1, obj);
            case 11:
                return DiagnosticsRpcDataSource.stopLog$lambda$0((DiagnosticsRpcDataSourceInvoker) function1, obj);
            case 12:
                return DiagnosticsRpcDataSource.stopLog$lambda$2((DiagnosticsRpcDataSourceInvoker) function1, obj);
            case 13:
                return DiagnosticsRpcDataSource.clearLog$lambda$0((DiagnosticsRpcDataSourceInvoker) function1, obj);
            case 14:
                // Kinds 14 to 16 call EqRequestDataProvider bodies, while kinds 17 to 27 call
                // LorvevelEqDataProvider bodies.
                return EqRequestDataProvider.getAvailablePresetList$lambda$2(function1, obj);
            case 15:
                return EqRequestDataProvider.getAvailablePresetList$lambda$3(function1, obj);
            case 16:
                return EqRequestDataProvider.getActivePreset$lambda$1(function1, obj);
            case 17:
                return LorvevelEqDataProvider.getAvailablePresetList$lambda$0(function1, obj);
            case 18:
                return LorvevelEqDataProvider.getAvailablePresetList$lambda$2(function1, obj);
            case 19:
                return LorvevelEqDataProvider.labelForPresetItem$lambda$3((DelegatingFunction) function1, obj);
            case 21:
                return LorvevelEqDataProvider.queryPresetList$lambda$1(function1, obj);
            case 22:
                return LorvevelEqDataProvider.getEqEnabledState$lambda$2(function1, obj);
            case 23:
                return LorvevelEqDataProvider.getEqEnabledState$lambda$3(function1, obj);
            case 24:
                return LorvevelEqDataProvider.disableEq$lambda$0((DelegatingFunction) function1, obj);
            case 25:
                return LorvevelEqDataProvider.observeCurrentActivePreset$lambda$5(function1, obj);
            case 26:
                return LorvevelEqDataProvider.selectPreset$lambda$0(function1, obj);
            case 27:
                return LorvevelEqDataProvider.selectPreset$lambda$1(function1, obj);
            case 28:
                // Kind 28 runs lambda 3 of getSetPresetFunction, and the default runs lambda 2.
                // Both need an RpcEqInfoHandler.
                return RpcEqRequestDataProvider.getSetPresetFunction$lambda$3((RpcEqInfoHandler) function1, obj);
            default:
                return RpcEqRequestDataProvider.getSetPresetFunction$lambda$2((RpcEqInfoHandler) function1, obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        int i = this.kind;
        // The cast happens before the switch. test therefore throws ClassCastException for any
        // non-null function that is not a DelegatingFunction, whatever the kind.
        DelegatingFunction delegatingFunction = (DelegatingFunction) this.function;
        switch (i) {
            // Only kind 4 selects the DeviceDataSource predicate. Every other kind, including the
            // mapping kinds of apply, runs the LorvevelEqDataProvider preset-list predicate.
            case 4:
                return DeviceDataSource.observeDeviceInfo$lambda$1(delegatingFunction, obj);
            default:
                return LorvevelEqDataProvider.observePresetList$lambda$7(delegatingFunction, obj);
        }
    }
}
