/*
 * Binds a BassConfig and one of two RpcBassDataProvider helpers into a Function1. The config is
 * fixed at construction, and only the per-call value arrives through invoke.
 */
package com.rentenia.sdk.android.api.bass.data.rpc;

import kotlin.jvm.functions.Function1;

// Function1 that forwards the config and its argument to the RpcBassDataProvider method chosen by selector.
public final class RpcBassDataProviderConfigInvoker implements Function1 {

    public final int selector;
    public final RpcBassDataProvider provider;
    public final BassConfig config;

    public RpcBassDataProviderConfigInvoker(RpcBassDataProvider provider, int selector, BassConfig config) {
        this.selector = selector;
        this.provider = provider;
        this.config = config;
    }

    @Override
    public final Object invoke(Object o) {
        // Selector 0 treats the argument as a byte[] holding an observed state and parses it. Any
        // other selector treats it as an Integer for the percent computation. An argument of the
        // wrong type throws ClassCastException.
        switch (selector) {
            case 0:
                {
                    byte[] bs = (byte[]) o;
                    return RpcBassDataProvider.parseObservedBassState(provider, config, bs);
                }
            default:
                {
                    Integer integer = (Integer) o;
                    return RpcBassDataProvider.computeBassPercent(provider, config, integer);
                }
        }
    }

}
