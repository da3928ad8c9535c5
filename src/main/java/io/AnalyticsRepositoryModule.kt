package io

import android.content.Context
import app.analytics.AnalyticsUserContext
import app.analytics.LocalStore
import app.di4.LazyRepositoryFactory
import environment.EnvironmentLambda

/**
 * The hearing SDK's analytics module (app/di4 LazyRepositoryFactory reads it): the host's
 * [context], the analytics environment [localStore] (development or production), the
 * [environment] check that answers whether tracking is enabled, and its [parent] repositories
 * module, whose session gives the tracked user.
 * [analyticsUserContext] is built once, on its first read, by LazyRepositoryFactory kind 0.
 */
internal class AnalyticsRepositoryModule(
    val context: Context,
    val localStore: LocalStore,
    val environment: EnvironmentLambda,
    val parent: RepositoryModule2,
) {
    val analyticsUserContext: Lazy<AnalyticsUserContext> =
        lazy { LazyRepositoryFactory(0, this).invoke() as AnalyticsUserContext }
}
