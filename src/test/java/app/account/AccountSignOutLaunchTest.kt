/*
 * Checks that the profile view model's sign-out click sets the confirmation flag, and that the
 * flag is cleared once signOut has completed and the launched app's pending work has run through
 * idle().
 */
package app.account

import com.rentenia.earbuds.presentation.main.LaunchedApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J2: on the started app the account sheet's view model builds and signs out. */
@RunWith(RobolectricTestRunner::class)
class AccountSignOutLaunchTest {

    @Test
    fun signOutClosesTheDialog() {
        val app = LaunchedApp()
        val viewModel = UserProfileViewModel()
        viewModel.onSignOutClick()
        assertTrue(viewModel.state.showSignOutDialog)
        runBlocking { viewModel.signOut() }
        app.idle()
        assertFalse(viewModel.state.showSignOutDialog)
    }
}
