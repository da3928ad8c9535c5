/*
 * Carries the messages of a session handshake: client hello, a trust-establishment exchange of
 * start, nonce and confirmation, client authentication, the identity public key and the
 * key-agreement finish. Calls that return a Single yield the peer's next message, such as a nonce
 * after a start or a public key after client auth. Completable calls only send. The reply types
 * suggest an order, but the interface does not enforce one.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.auth.ClientAuth
import com.rentenia.sdk.android.api.model.auth.ClientHello
import com.rentenia.sdk.android.api.model.auth.EncryptionArtifacts
import com.rentenia.sdk.android.api.model.auth.IdentityPublicKey
import com.rentenia.sdk.android.api.model.auth.KeyAgreementFinished
import com.rentenia.sdk.android.api.model.auth.SessionStatus
import com.rentenia.sdk.android.api.model.auth.TrustEstablishmentConfirmation
import com.rentenia.sdk.android.api.model.auth.TrustEstablishmentNonce
import com.rentenia.sdk.android.api.model.auth.TrustEstablishmentStart
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface SessionAuthApi {

    fun sendClientHello(clientHello: ClientHello): Single<SessionStatus>

    fun sendTrustEstablishmentStart(start: TrustEstablishmentStart): Single<TrustEstablishmentNonce>

    fun sendTrustEstablishmentNonce(nonce: TrustEstablishmentNonce): Completable

    /**
     * This is the only call without an argument: it waits for a confirmation instead of sending
     * one.
     */
    fun expectTrustEstablishmentConfirmation(): Single<TrustEstablishmentConfirmation>

    fun sendTrustEstablishmentConfirmation(confirmation: TrustEstablishmentConfirmation): Completable

    fun sendClientAuth(clientAuth: ClientAuth): Single<IdentityPublicKey>

    fun sendIdentityPublicKey(publicKey: IdentityPublicKey): Single<KeyAgreementFinished>

    fun sendKeyAgreementFinished(keyAgreementFinished: KeyAgreementFinished): Completable

    fun provideEncryptionArtifacts(artifacts: EncryptionArtifacts): Completable

    fun sendStatus(status: SessionStatus): Completable
}
