package app.auth4

import app.state5.AsyncState
import core.AnalyticsProvider
import core.await
import core.launchWithHearingCloud
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * G5: the signed-in anonymous user signs up (the anonymous user becomes the account, its e-mail
 * awaiting verification), logs out and logs in again with the account's password, through the
 * SDK's auth controller against the hearing cloud's stand-in; a wrong password is refused.
 */
@RunWith(RobolectricTestRunner::class)
class HearingAccountLaunchTest {

    @Test
    fun signUpLogOutAndLogIn() {
        val app = launchWithHearingCloud()
        val auth = AnalyticsProvider.userController()
        val anonymous = (auth.userFlow.state.value as AsyncState<MimiUser?>).value!!

        val signedUp = app.await { auth.login(MimiAuthRoute.SignUp("Ann", "ann@mail.test", "secret-1")) }
        assertEquals(anonymous.id, signedUp.id)
        assertFalse(signedUp.anonymous)
        assertTrue(signedUp.hasPendingVerification)

        app.await { auth.revokeSession() }
        assertNull((auth.userFlow.state.value as AsyncState<MimiUser?>).value)

        assertTrue(runCatching { app.await { auth.login(MimiAuthRoute.Login("ann@mail.test", "wrong")) } }.isFailure)
        val loggedIn = app.await { auth.login(MimiAuthRoute.Login("ann@mail.test", "secret-1")) }
        assertEquals(signedUp.id, loggedIn.id)
        assertEquals("ann@mail.test", (auth.userFlow.state.value as AsyncState<MimiUser?>).value!!.email)
    }
}
