/*
 * Adapts a Kotlin Function1 callback that receives an EqInfo and forwards it, together with a
 * stored provider and preset, to one of two static operations on RpcEqRequestDataProvider, picking
 * the operation by an integer fixed at construction.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.rpc;

import com.rentenia.sdk.android.api.equalizer.domain.entity.EqInfo;
import com.rentenia.sdk.android.api.equalizer.domain.entity.Preset;

import kotlin.jvm.functions.Function1;

public final class RpcEqInfoHandler implements Function1 {
    public final int classId;
    public final RpcEqRequestDataProvider provider;
    public final Preset preset;

    public RpcEqInfoHandler(RpcEqRequestDataProvider rpcEqRequestDataProvider, Preset preset, int i) {
        this.classId = i;
        this.provider = rpcEqRequestDataProvider;
        this.preset = preset;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        EqInfo eqInfo = (EqInfo) obj;
        // Only 0 selects savePresetWithBands; any other value, such as 1 or -1, selects
        // setPresetWithBands.
        switch (i) {
            case 0:
                return RpcEqRequestDataProvider.savePresetWithBands(provider, preset, eqInfo);
            default:
                return RpcEqRequestDataProvider.setPresetWithBands(provider, preset, eqInfo);
        }
    }
}
