/*
 * Bundles three list callbacks bound to one BaseFeatureDataSource into a single Function1. The
 * selector given at construction chooses load, store or map.
 */
package feature.dispatch;

import com.rentenia.sdk.android.api.feature.feature.dataSource.BaseFeatureDataSource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeatureDataLambda implements Function1 {
    public final int selector;
    public final BaseFeatureDataSource source;

    public FeatureDataLambda(BaseFeatureDataSource baseFeatureDataSource, int i) {
        this.selector = i;
        this.source = baseFeatureDataSource;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        BaseFeatureDataSource baseFeatureDataSource = this.source;
        List it = (List) obj;
        switch (i) {
            case 0:
                return BaseFeatureDataSource.loadDynamicFeatures(baseFeatureDataSource, it);
            case 1:
                BaseFeatureDataSource.storeDynamicFeatures(baseFeatureDataSource, it);
                // The store call's result is not passed on; this case returns Unit instead.
                return Unit.INSTANCE;
            // Any selector other than 0 or 1 maps the list.
            default:
                return BaseFeatureDataSource.mapDeviceFeatures(baseFeatureDataSource, it);
        }
    }
}
