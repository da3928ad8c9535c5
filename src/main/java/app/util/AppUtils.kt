package app.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A vertical gap of [size] between the items of a column. */
@Composable
@JvmName("renderVerticalSpacer")
fun renderVerticalSpacer(size: Dp) {
    Spacer(modifier = Modifier.height(size))
}

/** A horizontal gap of [size] between the items of a row. */
@Composable
@JvmName("renderHorizontalSpacer")
fun renderHorizontalSpacer(size: Dp) {
    Spacer(modifier = Modifier.width(size))
}

/** Lays [content] out in a full-width box (the body of a sheet). */
@Composable
fun renderContentBox(content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth()) {
        content()
    }
}

/**
 * The profile SDK's app configuration. Nothing in the tree sets it, so its defaults hold: the
 * profile flow shows its introduction screen.
 */
object AppUtils {
    private val config = ProfileAppConfig(ProfileConfig(showProfileOnboardingIntroduction = true))

    fun appConfig(): ProfileAppConfig = config
}

class ProfileAppConfig(val profile: ProfileConfig)

class ProfileConfig(val showProfileOnboardingIntroduction: Boolean)
