/*
 * Describes how a SessionAuthApi is built from a nullable feature configuration, a scheduler
 * provider, a stream of core plugin lists and a nullable coroutine-Rx scope.
 */
package com.rentenia.sdk.android.api.auth.feature

import com.rentenia.sdk.android.api.external.SessionAuthApi
import com.rentenia.sdk.android.api.model.config.Feature

import calrelix.CoroutineRxScope

import app.scheduling2.SchedulerProvider

import io.reactivex.rxjava3.core.Observable
import com.rentenia.sdk.android.api.external.plugin.CorePlugin

interface SessionAuthApiFactory {

    fun create(
        feature: Feature?,
        scheduler: SchedulerProvider,
        plugins: Observable<List<CorePlugin>>,
        rxScope: CoroutineRxScope?
    ): SessionAuthApi
}
