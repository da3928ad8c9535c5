/*
 * Gathers eight RpcBassDataProvider operations behind one Function1 class, choosing among them by
 * an int fixed at construction. Some of these operations parse byte[] replies, and the others take
 * a BassConfig.
 */
package com.rentenia.sdk.android.api.bass.data.rpc;

import kotlin.jvm.functions.Function1;

// Function1 that forwards its argument to the RpcBassDataProvider method chosen by selector.
public final class RpcBassDataProviderInvoker implements Function1 {

    public final int selector;
    public final RpcBassDataProvider provider;

    public RpcBassDataProviderInvoker(RpcBassDataProvider provider, int selector) {
        this.selector = selector;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object p) {
        // Cases 0 to 2, 4 and 5 expect a byte[], while cases 3, 6 and the default expect a
        // BassConfig. Any selector outside 0 to 6, for example 9, runs createBassPercent.
        switch (selector) {
            case 0:
                return RpcBassDataProvider.parseSetBassState(provider, (byte[]) p);
            case 1:
                return RpcBassDataProvider.parseBassState(provider, (byte[]) p);
            case 2:
                return RpcBassDataProvider.parseBassConfig(provider, (byte[]) p);
            case 3:
                RpcBassDataProvider.storeBassConfig(provider, (BassConfig) p);
                // storeBassConfig produces no value, so Unit.INSTANCE is returned to fill
                // Function1's Object result, matching what a Kotlin lambda returning Unit yields.
                return kotlin.Unit.INSTANCE;
            case 4:
                return RpcBassDataProvider.parseBassLevel(provider, (byte[]) p);
            case 5:
                return RpcBassDataProvider.parseSetBassLevel(provider, (byte[]) p);
            case 6:
                return RpcBassDataProvider.createObserveBass(provider, (BassConfig) p);
            default:
                return RpcBassDataProvider.createBassPercent(provider, (BassConfig) p);
        }
    }

}
