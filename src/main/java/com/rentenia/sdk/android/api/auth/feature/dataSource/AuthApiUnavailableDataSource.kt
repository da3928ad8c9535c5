package com.rentenia.sdk.android.api.auth.feature.dataSource

import dispatch.createUnavailableCompletable

import ai.onnxruntime.c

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

import reactive.Single
import reactive.Completable

internal class AuthApiUnavailableDataSource @Inject constructor() : SessionAuthApi {

    /**
     * Single-returning methods all delegate to c().
     */
    override fun sendClientHello(clientHello: ClientHello): Single {
        return c()
    }

    /**
     * Completable-returning methods all use createUnavailableCompletable().
     */
    override fun sendStatus(status: SessionStatus): Completable {
        return createUnavailableCompletable()
    }

    override fun expectTrustEstablishmentConfirmation(): Single {
        return c()
    }

    override fun sendTrustEstablishmentConfirmation(trustEstablishmentConfirmation: TrustEstablishmentConfirmation): Completable {
        return createUnavailableCompletable()
    }

    override fun sendTrustEstablishmentStart(trustEstablishmentStart: TrustEstablishmentStart): Single {
        return c()
    }

    override fun sendTrustEstablishmentNonce(trustEstablishmentNonce: TrustEstablishmentNonce): Completable {
        return createUnavailableCompletable()
    }

    override fun sendIdentityPublicKey(identityPublicKeyA: IdentityPublicKey): Single {
        return c()
    }

    override fun provideEncryptionArtifacts(artifacts: EncryptionArtifacts): Completable {
        return createUnavailableCompletable()
    }

    override fun sendKeyAgreementFinished(finished: KeyAgreementFinished): Completable {
        return createUnavailableCompletable()
    }

    override fun sendClientAuth(clientAuth: ClientAuth): Single {
        return c()
    }
}
