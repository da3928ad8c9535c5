package app.ixnovan

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.glance.GlanceId
import androidx.glance.action.Action
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import dagger.hilt.android.EntryPointAccessors
import shortcuts.ExperienceHolder

/**
 * The home-screen widget: the device title and image, and a button for each assigned shortcut.
 * A tap on a shortcut runs it on the headset; a tap elsewhere opens the app. The content follows
 * the app-wide RenteniaIxnoVanStateHolder, which the shortcut collection keeps up to date.
 */
class RenteniaIxnoVan : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val stateHolder = EntryPointAccessors
            .fromApplication(context.applicationContext, IxnoVanEntryPoint::class.java)
            .renteniaIxnoVanStateHolder()
        val density = context.resources.displayMetrics.density
        val openApp: Action = actionStartActivity(
            context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        )
        provideContent {
            val title by stateHolder.titleState.collectAsState()
            val bitmap by stateHolder.bitmapState.collectAsState()
            val shortcuts by stateHolder.shortcutsState.collectAsState()
            showShortcutBar(
                title,
                shortcuts,
                { shortcutAction -> ExperienceHolder.repository.runShortcut(shortcutAction.id) },
                openApp,
                bitmap,
                density,
            )
        }
    }
}
