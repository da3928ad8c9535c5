/*
 * Runs MimiDeletePartnerProfileUseCase with RaceMimiProvider against a recording transport and
 * checks the exact RACE frame it sends and how it reads the reply. The use case sends one frame
 * that wraps the local profile-clear request in a relay to the other bud. A reply whose last byte
 * is 0x01 instead of 0x00 must fail the deletion with "Response wasn't successful".
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceMimiProvider
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class MimiDeletePartnerProfileUseCaseTest {

    /** Stands in for a RACE headset: records each request and answers with [reply]. */
    private class Headset(private val reply: ByteArray) : ITransport<ByteArray> {
        /**
         * Each request's data in send order, so the test can compare the exact bytes.
         */
        val sent = mutableListOf<ByteArray>()
        /**
         * fromCallable records only on subscription, which the check that nothing is sent before
         * subscription relies on.
         */
        override fun getDataFromTheDevice(request: IRequest<ByteArray>): Single<ByteArray> =
            Single.fromCallable { sent += request.data; reply }
        /**
         * Only the request-based call is answered; the other members fail or do nothing, so any
         * unexpected use shows as an error or a missing frame.
         */
        override fun getDataFromTheDevice(data: ByteArray): Single<ByteArray> = Single.error(UnsupportedOperationException())
        override fun changeResponseTimeoutTo(time: Long) {}
        override fun sendData(data: ByteArray) = Completable.error(UnsupportedOperationException())
        override fun observeIncomingData(request: IRequest<ByteArray>?) = Observable.never<ByteArray>()
        override fun makeAlive() = Single.just(true)
        override fun clear() {}
    }

    /**
     * Takes Ints so bytes above 0x7F, such as 0xFF, can be written; toByte keeps the low eight
     * bits, so 0xFF becomes -1.
     */
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    @Test
    fun partnerProfileClearIsRelayedToTheOtherBud() {
        // The reply ends in 0x00, which the use case must read as success.
        val headset = Headset(bytes(0x05, 0x5B, 0x03, 0x00, 0x01, 0x0D, 0x00))
        val deleteProfile = MimiDeletePartnerProfileUseCase(headset, RaceMimiProvider())

        // Calling the use case only builds the Completable.
        val run = deleteProfile()
        assertEquals(0, headset.sent.size) // nothing is sent before subscription
        run.test().assertComplete()

        // relay frame (01 0D, peer 05 FF) around the local clear request 05 5A 03 00 | 00 01 | 05
        assertArrayEquals(
            bytes(0x05, 0x5A, 0x0B, 0x00, 0x01, 0x0D, 0x05, 0xFF, 0x05, 0x5A, 0x03, 0x00, 0x00, 0x01, 0x05),
            headset.sent.single(),
        )
    }

    @Test
    fun refusalByTheHeadsetFailsTheDeletion() {
        // The same reply with last byte 0x01, which the use case must treat as a refusal.
        val refused = Headset(bytes(0x05, 0x5B, 0x03, 0x00, 0x01, 0x0D, 0x01))
        MimiDeletePartnerProfileUseCase(refused, RaceMimiProvider())().test()
            .assertError { it.message == "Response wasn't successful" }
    }
}
