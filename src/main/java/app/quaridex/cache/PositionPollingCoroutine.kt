package app.quaridex.cache

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.updateAndGet

// Publishes the player position once per second while a player exists
internal suspend fun FlowCollector<Long>.pollPosition(holder: MediaStateHolder) {
    // The loop stops only after the player becomes null, which is checked at most once per second.
    while (holder.player != null) {
        // The state keeps the position as Int; the emitted value keeps the Long.
        holder.state.updateAndGet { currentState ->
            currentState?.copy(
                position = holder.player?.currentPosition?.toInt() ?: 0,
            )
        }
        emit(holder.player?.currentPosition ?: 0L)
        delay(1_000L)
    }
}
