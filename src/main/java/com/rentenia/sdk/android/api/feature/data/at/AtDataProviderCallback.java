/*
 * Adapts two static helpers of AtFeatureRequestDataProvider to one Kotlin Function1, so a single
 * class can stand in for either callback.
 */
package com.rentenia.sdk.android.api.feature.data.at;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the data provider's callbacks, selected by classId.
public final class AtDataProviderCallback implements Function1 {
    public final int classId;
    public final AtFeatureRequestDataProvider dataProvider;

    public AtDataProviderCallback(AtFeatureRequestDataProvider dataProvider, int classId) {
        this.classId = classId;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only classId 0 takes the Integer path. Every other id casts the argument to byte[] and
        // parses it, so an argument of the wrong type fails with ClassCastException.
        switch (this.classId) {
            case 0:
                Object createDynamicFeatures = AtFeatureRequestDataProvider.createDynamicFeatures(this.dataProvider, (Integer) obj);
                return createDynamicFeatures;
            default:
                return AtFeatureRequestDataProvider.parseResponse(this.dataProvider, (byte[]) obj);
        }
    }
}
