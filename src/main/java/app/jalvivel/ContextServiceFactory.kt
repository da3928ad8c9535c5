package app.jalvivel

import android.app.NotificationManager
import android.content.Context
import android.media.session.MediaSession
import android.os.PowerManager
import app.prompt.PromptPlayer

/**
 * Creates the Context-bound part of [owner] (RentaNexComponent) selected by [kind]: 0 the feature's
 * settings, 1 the notification manager, 3 a wake lock, 4 a media session; built with the owner
 * first, the prompt player.
 */
class ContextServiceFactory(
    private val context: Context,
    private val owner: RentaNexComponent,
    private val kind: Int,
) : () -> Any {

    /** The prompt player's factory. */
    constructor(owner: RentaNexComponent, context: Context) : this(context, owner, PROMPT_PLAYER)

    override fun invoke(): Any {
        return when (kind) {
            0 -> FeatureSettings(context, owner.featureId)

            1 -> context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // A partial wake lock tagged with the feature.
            3 -> (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "aak:${owner.featureId}")

            4 -> MediaSession(context, "aak_${owner.featureId}")

            else -> PromptPlayer(context, owner.luna())
        }
    }

    private companion object {
        const val PROMPT_PLAYER = -1
    }
}
