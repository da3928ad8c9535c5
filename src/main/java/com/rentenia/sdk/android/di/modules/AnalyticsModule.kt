/*
 * Supplies IAnalytics as a single AnalyticsManager per singleton component, created on first
 * request.
 */
package com.rentenia.sdk.android.di.modules

import com.rentenia.sdk.android.analytics.AnalyticsManager
import com.rentenia.sdk.android.analytics.IAnalytics

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal class AnalyticsModule {
    @Provides
    @Singleton
    fun getAnalytics(): IAnalytics {
        return AnalyticsManager()
    }
}
