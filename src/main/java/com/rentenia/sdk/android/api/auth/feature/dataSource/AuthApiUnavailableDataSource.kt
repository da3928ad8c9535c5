/*
 * Implements each shown SessionAuthApi operation by returning an RxJava source that ignores its
 * argument and fails with a newly constructed MsdkServiceUnavailableException. No method throws
 * when called. The error reaches a subscriber through onError on the subscribing thread. No value
 * or completion is ever delivered, so anything chained after these calls runs only on its error
 * path.
 */
package com.rentenia.sdk.android.api.auth.feature.dataSource

import com.rentenia.sdk.android.api.external.SessionAuthApi
import com.rentenia.sdk.android.api.model.auth.ClientAuth
import com.rentenia.sdk.android.api.model.auth.ClientHello
import com.rentenia.sdk.android.api.model.auth.EncryptionArtifacts
import com.rentenia.sdk.android.api.model.auth.IdentityPublicKey
import com.rentenia.sdk.android.api.model.auth.KeyAgreementFinished
import com.rentenia.sdk.android.api.model.auth.SessionStatus
import com.rentenia.sdk.android.api.model.auth.TrustEstablishmentConfirmation
import com.rentenia.sdk.android.api.model.auth.TrustEstablishmentNonce
import com.rentenia.sdk.android.api.model.auth.TrustEstablishmentStart

import javax.inject.Inject

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

internal class AuthApiUnavailableDataSource @Inject constructor() : SessionAuthApi {

    /**
     * Single-returning methods all fail with MsdkServiceUnavailableException.
     */
    override fun sendClientHello(clientHello: ClientHello): Single<SessionStatus> {
        return Single.error(MsdkServiceUnavailableException())
    }

    /**
     * Completable-returning methods fail the same way.
     */
    override fun sendStatus(status: SessionStatus): Completable {
        return Completable.error(MsdkServiceUnavailableException())
    }

    /**
     * Takes no input, yet it fails as soon as it is subscribed to instead of waiting for a
     * confirmation to arrive.
     */
    override fun expectTrustEstablishmentConfirmation(): Single<TrustEstablishmentConfirmation> {
        return Single.error(MsdkServiceUnavailableException())
    }

    override fun sendTrustEstablishmentConfirmation(trustEstablishmentConfirmation: TrustEstablishmentConfirmation): Completable {
        return Completable.error(MsdkServiceUnavailableException())
    }

    override fun sendTrustEstablishmentStart(trustEstablishmentStart: TrustEstablishmentStart): Single<TrustEstablishmentNonce> {
        return Single.error(MsdkServiceUnavailableException())
    }

    override fun sendTrustEstablishmentNonce(trustEstablishmentNonce: TrustEstablishmentNonce): Completable {
        return Completable.error(MsdkServiceUnavailableException())
    }

    /**
     * The returned Single never yields a KeyAgreementFinished, so a key agreement that depends on
     * it cannot go forward.
     */
    override fun sendIdentityPublicKey(identityPublicKeyA: IdentityPublicKey): Single<KeyAgreementFinished> {
        return Single.error(MsdkServiceUnavailableException())
    }

    override fun provideEncryptionArtifacts(artifacts: EncryptionArtifacts): Completable {
        return Completable.error(MsdkServiceUnavailableException())
    }

    override fun sendKeyAgreementFinished(finished: KeyAgreementFinished): Completable {
        return Completable.error(MsdkServiceUnavailableException())
    }

    /**
     * Like the other Single methods, it creates a new exception for each call, so separate
     * subscribers each get their own error instance.
     */
    override fun sendClientAuth(clientAuth: ClientAuth): Single<IdentityPublicKey> {
        return Single.error(MsdkServiceUnavailableException())
    }
}
