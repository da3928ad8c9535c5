package testflow.events;

import app.analytics.AnalyticsService;

import app.events.EventMapBuilder;

import java.util.Map;

import app.core2.CommonHelpers;

import app.providers.AnalyticsProvider;

import io.mimi.sdk.testflow.activity.TestType;

public final class TestTypeTracker {

    public final AnalyticsService analyticsService;

    public final TestType testType;

    /**
     * The variant argument is ignored; only testType feeds the analytics service lookup.
     */
    public TestTypeTracker(TestType testType, int variant) {
        // Every variant builds the same state.
        this.testType = testType;
        this.analyticsService = CommonHelpers.resolveAnalyticsService(AnalyticsProvider.instance, testType, "testType", "analyticsService");
        this.sender = this.analyticsService;
        this.properties = EventMapBuilder.withTestType(null, testType);
    }

    /** The service the steps send this tracker's events to (the analytics service). */
    public final AnalyticsService sender;

    /** The properties every event of this tracker adds: its test type ("test_type"). */
    public final Map<String, Object> properties;
}
