package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A vertical gap of [size] between the items of a column. */
@Composable
@JvmName("renderVerticalSpacer")
fun renderVerticalSpacer(size: Dp) {
    Spacer(modifier = Modifier.height(size))
}

/** A vertical gap of [size] dp (the shortcut lists pass plain numbers). */
@Composable
fun renderVerticalSpacer(size: Int) {
    Spacer(modifier = Modifier.height(size.dp))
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

/**
 * A handle row on this modifier: [content], then [scopedContent] in the row. When [enabled], a tap
 * gives haptic feedback of type [modeToggleHaptic] and hands [model] to [onClick].
 */
@Composable
fun Modifier.renderScrollHandle(
    modeToggleHaptic: Int,
    model: Int,
    enabled: Boolean = true,
    onClick: (Int) -> Unit,
    content: @Composable () -> Unit,
    scopedContent: @Composable RowScope.() -> Unit
) {
    val haptic = LocalHapticFeedback.current
    Row(
        modifier = this.clickable(enabled = enabled) {
            haptic.performHapticFeedback(HapticFeedbackType(modeToggleHaptic))
            onClick(model)
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
        scopedContent()
    }
}
