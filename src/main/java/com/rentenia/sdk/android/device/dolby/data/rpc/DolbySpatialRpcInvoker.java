/*
 * Adapts the static response parsers of DolbySpatialRpcDataProvider to a Kotlin Function1, so that
 * one class can stand in for three byte-array handlers. The variant fixed at construction decides
 * which parser each invoke() call runs, and the stored provider is passed to that parser.
 */
package com.rentenia.sdk.android.device.dolby.data.rpc;

import kotlin.jvm.functions.Function1;

/**
 * Hands a raw response payload to one of the provider's handlers, chosen by {@code variant}.
 */
public final class DolbySpatialRpcInvoker implements Function1 {
    public final int variant;
    public final DolbySpatialRpcDataProvider provider;

    public DolbySpatialRpcInvoker(DolbySpatialRpcDataProvider dolbySpatialRpcDataProvider, int i) {
        this.variant = i;
        this.provider = dolbySpatialRpcDataProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 runs parseHrtfOverride and variant 1 runs parseClientHrtfSupport. Any other
        // value, such as 2 or -1, falls through to readHrtfOverride.
        int i = this.variant;
        DolbySpatialRpcDataProvider dolbySpatialRpcDataProvider = this.provider;
        // The argument must be a byte array; any other type fails this cast with
        // ClassCastException.
        byte[] bArr = (byte[]) obj;
        switch (i) {
            case 0:
                return DolbySpatialRpcDataProvider.parseHrtfOverride(dolbySpatialRpcDataProvider, bArr);
            case 1:
                return DolbySpatialRpcDataProvider.parseClientHrtfSupport(dolbySpatialRpcDataProvider, bArr);
            default:
                return DolbySpatialRpcDataProvider.readHrtfOverride(dolbySpatialRpcDataProvider, bArr);
        }
    }
}
