package hooks

import playerhooks.PlayerHook

/** The hooks onto the player of the last set-up AI audio app (global, not per feature). */
object AudioAppHooks {
    @Volatile
    var playerHook: PlayerHook? = null

    @Volatile
    var playerStateHook: PlayerHook? = null
}
