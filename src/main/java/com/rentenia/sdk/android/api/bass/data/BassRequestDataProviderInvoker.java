/*
 * Wraps BassRequestDataProvider's static helpers in one Function1 class, so a single type can
 * serve as any of six one-argument callbacks. The int given at construction picks the helper that
 * every later invoke runs.
 */
package com.rentenia.sdk.android.api.bass.data;

import kotlin.jvm.functions.Function1;

// Function1 that forwards its argument to the BassRequestDataProvider method chosen by selector.
public final class BassRequestDataProviderInvoker implements Function1 {

    public final int selector;
    public final BassRequestDataProvider provider;

    public BassRequestDataProviderInvoker(BassRequestDataProvider provider, int selector) {
        this.selector = selector;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object p) {
        // Selector 0 takes an Integer, and 1 to 4 take a byte[] response. Every other value,
        // including negatives and 5, reaches mapBassStateResponse. Passing an argument of the
        // wrong type for the chosen selector throws ClassCastException.
        switch (selector) {
            case 0:
                return BassRequestDataProvider.toBassPercent(provider, (Integer) p);
            case 1:
                return BassRequestDataProvider.isBassDataResponse(provider, (byte[]) p);
            case 2:
                return BassRequestDataProvider.mapBassLevelResponse(provider, (byte[]) p);
            case 3:
                return BassRequestDataProvider.toBassState(provider, (byte[]) p);
            case 4:
                return BassRequestDataProvider.isBassNotification(provider, (byte[]) p);
            default:
                return BassRequestDataProvider.mapBassStateResponse(provider, (byte[]) p);
        }
    }

}
