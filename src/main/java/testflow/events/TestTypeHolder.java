/*
 * Pairs a test type with the analytics service resolved for it from the shared analytics provider;
 * both fields are fixed at construction.
 */
package testflow.events;

import app.analytics.AnalyticsService;

import app.core2.CommonHelpers;

import app.providers.AnalyticsProvider;

import io.mimi.sdk.testflow.activity.TestType;

public final class TestTypeHolder {

    public final AnalyticsService analyticsService;

    public final TestType testType;

    public TestTypeHolder(TestType testType, int variant) {
        // Every variant builds the same state.
        this.testType = testType;
        this.analyticsService = CommonHelpers.resolveAnalyticsService(AnalyticsProvider.instance, testType, "testType", "analyticsService");
    }
}
