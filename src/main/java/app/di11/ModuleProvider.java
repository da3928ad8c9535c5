/*
 * Produces analytics objects for a FeatureScope on demand, one object per call, with the kind
 * fixed at construction. Two different classes named AnalyticsTracker are used here: the cache one
 * is built by kind 0 and wrapped by the others, and the analytics3 one is the default product.
 */
package app.di11;

import analytics3.AnalyticsRecorder;
import analytics3.AnalyticsReporter;
import analytics3.AnalyticsTracker;
import app.di12.AppContainer;
import kotlin.jvm.functions.Function0;
import app.di12.AudioModel;

/**
 * The kind picks the product. Kind 0 builds a new tracker from source.featureId. Every other kind
 * wraps the tracker held in source.analyticsRepository, so it reads that lazy value.
 */
public final class ModuleProvider implements Function0<Object> {
    public final int kind;
    public final FeatureScope source;

    public ModuleProvider(FeatureScope scope, int i) {
        this.kind = i;
        this.source = scope;
    }

    @Override
    public final Object invoke() {
        Object analyticsRecorder;
        switch (this.kind) {
            case 0:
                AudioModel rentaNex = AppContainer.rentaNex;
                // A new tracker is built on every call, so it is never the same object as the one
                // held in analyticsRepository.
                analyticsRecorder = new app.quaridex.cache.AnalyticsTracker(this.source.getFeatureId());
                break;
            case 1:
                // Each wrapper reads the same lazy value, so kinds 1 to 3 share one tracker. A
                // value of any other type makes the cast throw.
                analyticsRecorder = new AnalyticsRecorder((app.quaridex.cache.AnalyticsTracker) this.source.getAnalyticsRepository().getValue());
                break;
            case 2:
                analyticsRecorder = new AnalyticsReporter((app.quaridex.cache.AnalyticsTracker) this.source.getAnalyticsRepository().getValue());
                break;
            default:
                analyticsRecorder = new AnalyticsTracker((app.quaridex.cache.AnalyticsTracker) this.source.getAnalyticsRepository().getValue());
                break;
        }
        return analyticsRecorder;
    }
}
