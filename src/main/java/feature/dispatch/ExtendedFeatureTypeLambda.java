/*
 * Packs four list-taking callbacks, all bound to one ExtendedFeatureType, into one Function1
 * class. The int selector fixed at construction chooses which data-source helper invoke calls.
 */
package feature.dispatch;

import com.rentenia.sdk.android.api.feature.feature.dataSource.BaseFeatureDataSource;
import com.rentenia.sdk.android.api.feature.feature.dataSource.FeatureRuntimeMockDataSource;
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ExtendedFeatureTypeLambda implements Function1 {
    public final int selector;
    public final ExtendedFeatureType type;

    public ExtendedFeatureTypeLambda(ExtendedFeatureType extendedFeatureType, int i) {
        this.selector = i;
        this.type = extendedFeatureType;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        ExtendedFeatureType extendedFeatureType = this.type;
        // A non-List argument throws ClassCastException here, before any branch runs.
        List it = (List) obj;
        switch (i) {
            case 0:
                return BaseFeatureDataSource.isLockingSupported(extendedFeatureType, it);
            case 1:
                return FeatureRuntimeMockDataSource.containsFeature(extendedFeatureType, it);
            case 2:
                return FeatureRuntimeMockDataSource.isLockingSupported(extendedFeatureType, it);
            // Every selector other than 0, 1 or 2, including negatives, ends up here.
            default:
                return FeatureRuntimeMockDataSource.findFeatureAttributes(extendedFeatureType, it);
        }
    }
}
