/*
 * Defers a write of one DeviceFeature under an ExtendedFeatureType into a
 * FeatureRuntimeMockDataSource, as an RxJava Action. The source, type and feature are captured at
 * construction, and the selector picks whether run stores the feature as unlocked or locked.
 */
package feature.dispatch;

import com.rentenia.sdk.android.api.feature.feature.dataSource.FeatureRuntimeMockDataSource;
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType;
import com.rentenia.sdk.android.api.model.feature.DeviceFeature;

import io.reactivex.rxjava3.functions.Action;

public final class FeatureMockRunnable implements Action {
    public final int selector;
    public final FeatureRuntimeMockDataSource source;
    public final ExtendedFeatureType type;
    public final DeviceFeature feature;

    public FeatureMockRunnable(FeatureRuntimeMockDataSource featureRuntimeMockDataSource, ExtendedFeatureType extendedFeatureType, DeviceFeature deviceFeature, int i) {
        this.selector = i;
        this.source = featureRuntimeMockDataSource;
        this.type = extendedFeatureType;
        this.feature = deviceFeature;
    }

    @Override
    public final void run() {
        // Selector 0 means unlocked; every other value, including 1 and negatives, falls to the
        // locked branch.
        switch (this.selector) {
            case 0:
                FeatureRuntimeMockDataSource featureRuntimeMockDataSource = this.source;
                ExtendedFeatureType extendedFeatureType = this.type;
                DeviceFeature deviceFeature = this.feature;
                // Each run repeats this call with the same captured values, so running the Action
                // twice calls putUnlockedFeature twice.
                FeatureRuntimeMockDataSource.putUnlockedFeature(featureRuntimeMockDataSource, extendedFeatureType, deviceFeature);
                return;
            default:
                FeatureRuntimeMockDataSource featureRuntimeMockDataSource2 = this.source;
                ExtendedFeatureType extendedFeatureType2 = this.type;
                DeviceFeature deviceFeature2 = this.feature;
                // Same arguments as case 0; only the called method differs.
                FeatureRuntimeMockDataSource.putLockedFeature(featureRuntimeMockDataSource2, extendedFeatureType2, deviceFeature2);
                return;
        }
    }
}
