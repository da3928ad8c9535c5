/*
 * Routes each session authentication call either to the wrapped SessionAuthApi or to a plugin
 * failure, depending on the first plugin list seen and the feature's isPlugin flag. Every method
 * first calls the wrapped API, then subscribes to pluginsObservable to pick a branch. The branch
 * is a fixed failure only when the list holds a non-null plugin and feature?.isPlugin is true.
 * Methods returning Single take the first inner result via firstOrError. Methods returning
 * Completable use take(1) before flatMapCompletable. All results are wrapped by singleLogged or
 * completableLogged under the method's name.
 */
package com.rentenia.sdk.android.api.auth.feature

import com.rentenia.sdk.android.api.external.SessionAuthApi
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.model.auth.ClientAuth
import com.rentenia.sdk.android.api.model.auth.ClientHello
import com.rentenia.sdk.android.api.model.auth.EncryptionArtifacts
import com.rentenia.sdk.android.api.model.auth.IdentityPublicKey
import com.rentenia.sdk.android.api.model.auth.KeyAgreementFinished
import com.rentenia.sdk.android.api.model.auth.ServerAuth
import com.rentenia.sdk.android.api.model.auth.SessionStatus
import com.rentenia.sdk.android.api.model.auth.TrustEstablishmentConfirmation
import com.rentenia.sdk.android.api.model.auth.TrustEstablishmentNonce
import com.rentenia.sdk.android.api.model.auth.TrustEstablishmentStart
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.exceptions.MsdkException
import calrelix.CoroutineRxScope
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import rx.completableLogged
import rx.singleLogged
import rx.uninitializedScopeError
import app.scheduling2.SchedulerProvider

/**
 * Delegates to [sessionAuthApi] unless a plugin is present and the feature is plugin-backed,
 * in which case the call fails with [pluginRequiredException].
 */
internal class SessionAuthApiFacade(
    private val sessionAuthApi: SessionAuthApi,
    private val schedulerProvider: SchedulerProvider,
    private val feature: Feature?,
    private val rxScope: CoroutineRxScope?,
    private val pluginsObservable: Observable<List<CorePlugin>>
) : SessionAuthApi {
    /**
     * One instance is built with the facade and thrown by every plugin branch, so callers in the
     * module can match it by identity; its stack trace is the one captured at construction, not at
     * the failing call.
     */
    internal val pluginRequiredException = MsdkException("Plugin call required")

    /**
     * Example: if pluginsObservable emits listOf(null), filterNotNull leaves an empty list, so the
     * fallback is returned even when feature.isPlugin is true.
     */
    override fun expectTrustEstablishmentConfirmation(): Single<TrustEstablishmentConfirmation> {
        // The wrapped API is called here, when this method is invoked, before any plugin list is
        // seen, so it runs on both branches.
        val fallbackSingle = sessionAuthApi.expectTrustEstablishmentConfirmation()
        // No take(1) here: each plugin list emitted before a first result is mapped again, and
        // firstOrError then keeps the first inner success and disposes the rest. An empty,
        // completing pluginsObservable ends in NoSuchElementException.
        return pluginsObservable.flatMapSingle { plugins ->
            if (plugins.filterNotNull().firstOrNull() != null && feature?.isPlugin == true) {
                // The coroutine body does nothing but throw, so this source can only fail with
                // pluginRequiredException. When rxScope is null, uninitializedScopeError is thrown
                // inside the mapper instead, and RxJava delivers it as the error of the returned
                // Single.
                rxScope?.runCoroutineToSingle {
                    throw pluginRequiredException
                } ?: throw uninitializedScopeError
            } else {
                fallbackSingle
            }
        }.firstOrError().singleLogged(schedulerProvider, "expectTrustEstablishmentConfirmation")
    }

    /**
     * Example: with feature.isPlugin true and a first emission of listOf(plugin), the Completable
     * fails instead of delivering the artifacts.
     */
    override fun provideEncryptionArtifacts(artifacts: EncryptionArtifacts): Completable {
        // Invoked eagerly, like every fallback in this class, before the plugin check runs.
        val fallbackCompletable = sessionAuthApi.provideEncryptionArtifacts(artifacts)
        // take(1) makes the decision on the first plugin list only. If pluginsObservable completes
        // without emitting, the Completable completes without subscribing to the fallback.
        return pluginsObservable.take(1).flatMapCompletable { plugins ->
            if (plugins.filterNotNull().firstOrNull() != null && feature?.isPlugin == true) {
               // Same failure path as in the Single methods, expressed as a Completable. A null
               // rxScope is thrown from the mapper and surfaces as this Completable's error.
               rxScope?.runCoroutineToCompletable {
                    throw pluginRequiredException
                } ?: throw uninitializedScopeError
            } else {
                // Passed through unchanged. Errors and completion come straight from the wrapped
                // API.
                fallbackCompletable
            }
        }.completableLogged(schedulerProvider, "provideEncryptionArtifacts")

    }

    /**
     * Follows the Single pattern above: firstOrError over flatMapSingle, with the identity key
     * taken from the wrapped API unless the plugin condition holds.
     */
    override fun sendClientAuth(clientAuth: ClientAuth): Single<IdentityPublicKey> {
        val fallbackSingle = sessionAuthApi.sendClientAuth(clientAuth)
        return pluginsObservable.flatMapSingle { plugins ->
            if (plugins.filterNotNull().firstOrNull() != null && feature?.isPlugin == true) {
                rxScope?.runCoroutineToSingle {
                    throw pluginRequiredException
                } ?: throw uninitializedScopeError
            } else {
               fallbackSingle
            }
        }.firstOrError().singleLogged(schedulerProvider, "sendClientAuth")
    }

    /**
     * Same Single pattern; the returned SessionStatus comes from the wrapped API only on the
     * fallback branch.
     */
    override fun sendClientHello(clientHello: ClientHello): Single<SessionStatus> {
        val fallbackSingle = sessionAuthApi.sendClientHello(clientHello)
        return pluginsObservable.flatMapSingle { plugins ->
            if (plugins.filterNotNull().firstOrNull() != null && feature?.isPlugin == true) {
                rxScope?.runCoroutineToSingle {
                    throw pluginRequiredException
                } ?: throw uninitializedScopeError
            } else {
               fallbackSingle
            }
        }.firstOrError().singleLogged(schedulerProvider, "sendClientHello")
    }

    /**
     * Same Single pattern; the parameter is forwarded unchanged to the wrapped API.
     */
    override fun sendIdentityPublicKey(identityPublicKeyA: IdentityPublicKey): Single<KeyAgreementFinished> {
        val fallbackSingle = sessionAuthApi.sendIdentityPublicKey(identityPublicKeyA)
        return pluginsObservable.flatMapSingle { plugins ->
            if (plugins.filterNotNull().firstOrNull() != null && feature?.isPlugin == true) {
                rxScope?.runCoroutineToSingle {
                    throw pluginRequiredException
                } ?: throw uninitializedScopeError
            } else {
             fallbackSingle
            }
        }.firstOrError().singleLogged(schedulerProvider, "sendIdentityPublicKey")
    }

    /**
     * Same take(1) Completable pattern as provideEncryptionArtifacts.
     */
    override fun sendKeyAgreementFinished(finished: KeyAgreementFinished): Completable {
        val fallbackCompletable = sessionAuthApi.sendKeyAgreementFinished(finished)
        return pluginsObservable.take(1).flatMapCompletable { plugins ->
            if (plugins.filterNotNull().firstOrNull() != null && feature?.isPlugin == true) {
                rxScope?.runCoroutineToCompletable {
                    throw pluginRequiredException
                } ?: throw uninitializedScopeError
            } else {
              fallbackCompletable
            }
        }.completableLogged(schedulerProvider, "sendKeyAgreementFinished")

    }

    /**
     * Same take(1) Completable pattern; the status is handed to the wrapped API when the method is
     * called, before the branch is chosen.
     */
    override fun sendStatus(status: SessionStatus): Completable {
        val fallbackCompletable = sessionAuthApi.sendStatus(status)
        return pluginsObservable.take(1).flatMapCompletable { plugins ->
            if (plugins.filterNotNull().firstOrNull() != null && feature?.isPlugin == true) {
               rxScope?.runCoroutineToCompletable {
                    throw pluginRequiredException
                } ?: throw uninitializedScopeError
            } else {
              fallbackCompletable
            }
        }.completableLogged(schedulerProvider, "sendStatus")

    }

    /**
     * Same take(1) Completable pattern, keyed in logs by its own method name.
     */
    override fun sendTrustEstablishmentConfirmation(trustEstablishmentConfirmation: TrustEstablishmentConfirmation): Completable {
        val fallbackCompletable = sessionAuthApi.sendTrustEstablishmentConfirmation(trustEstablishmentConfirmation)
        return pluginsObservable.take(1).flatMapCompletable { plugins ->
            if (plugins.filterNotNull().firstOrNull() != null && feature?.isPlugin == true) {
               rxScope?.runCoroutineToCompletable {
                    throw pluginRequiredException
                } ?: throw uninitializedScopeError
            } else {
               fallbackCompletable
            }
        }.completableLogged(schedulerProvider, "sendTrustEstablishmentConfirmation")
    }

    /**
     * Same take(1) Completable pattern; an empty plugin stream completes without the nonce's
     * fallback being subscribed.
     */
    override fun sendTrustEstablishmentNonce(trustEstablishmentNonce: TrustEstablishmentNonce): Completable {
        val fallbackCompletable = sessionAuthApi.sendTrustEstablishmentNonce(trustEstablishmentNonce)
        return pluginsObservable.take(1).flatMapCompletable { plugins ->
            if (plugins.filterNotNull().firstOrNull() != null && feature?.isPlugin == true) {
               rxScope?.runCoroutineToCompletable {
                    throw pluginRequiredException
                } ?: throw uninitializedScopeError
            } else {
             fallbackCompletable
            }
        }.completableLogged(schedulerProvider, "sendTrustEstablishmentNonce")

    }

    /**
     * Same Single pattern; the returned nonce comes from the wrapped API unless the plugin branch
     * fails first.
     */
    override fun sendTrustEstablishmentStart(trustEstablishmentStart: TrustEstablishmentStart): Single<TrustEstablishmentNonce> {
        val fallbackSingle = sessionAuthApi.sendTrustEstablishmentStart(trustEstablishmentStart)
        return pluginsObservable.flatMapSingle { plugins ->
            if (plugins.filterNotNull().firstOrNull() != null && feature?.isPlugin == true) {
                rxScope?.runCoroutineToSingle {
                    throw pluginRequiredException
                } ?: throw uninitializedScopeError

            } else {
                // The fallback Single is shared across emissions, so each later plugin list,
                // before the first result, subscribes to this same source again.
                fallbackSingle
            }
        }.firstOrError().singleLogged(schedulerProvider, "sendTrustEstablishmentStart")
    }
}
