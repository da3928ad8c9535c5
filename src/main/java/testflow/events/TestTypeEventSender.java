/*
 * Sends one analytics event for a test type. The constructor resolves the analytics service from
 * the shared provider. sendEvent builds a property map from a namespace entry plus the test type,
 * wraps it in an AnalyticsEvent labelled "Analytics Event", and passes it to the service's
 * trackEvent.
 */
package testflow.events;

import app.analytics.AnalyticsRunner;

import app.analytics.AnalyticsService;

import app.core2.CommonHelpers;

import app.events.AnalyticsEvent;
import app.events.EventMapBuilder;

import app.providers.AnalyticsProvider;

import app.util.MapUtils;

import kotlin.collections.MapsKt;

import io.mimi.sdk.testflow.activity.TestType;

import java.util.LinkedHashMap;

public final class TestTypeEventSender {
    public final AnalyticsService analyticsService;
    public final TestType testType;

    public TestTypeEventSender(TestType testType, int variant) {
        // Every variant builds the same state.
        this.testType = testType;
        this.analyticsService = CommonHelpers.resolveAnalyticsService(AnalyticsProvider.instance, testType, "testType", "analyticsService");
    }

    public void sendEvent() {
        // The namespace key starts paired with an empty map, and the builder then adds the test
        // type to the result.
        LinkedHashMap map = EventMapBuilder.build(MapUtils.of("io.mimi.sdk.testflow", MapsKt.emptyMap()), this.testType);
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(map, "Analytics Event");
        ((AnalyticsRunner) this.analyticsService).trackEvent(analyticsEvent, null);
    }
}
