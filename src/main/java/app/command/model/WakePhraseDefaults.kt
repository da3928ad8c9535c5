/*
 * Holds a single default mapping pairing the Assistant class with RemoteCommand.ASSISTANT_PREMIUM.
 */
package app.command.model

import app.command.PremiumWakeWordCommand

object WakePhraseDefaults {
    val assistantMappings = listOf(
        PremiumWakeWordCommand(
            Assistant::class,
            RemoteCommand.ASSISTANT_PREMIUM,
        ),
    )
}
