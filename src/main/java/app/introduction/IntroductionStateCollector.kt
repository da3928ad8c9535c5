package app.introduction

import app.flow.TransformedFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The introduction's user-state collection, launched while the screen is resumed
 * ([collectIntroState]): each state of [flow] goes to its transform, whose error dialog reloads the
 * signed-in user ([ActivityOwnerAccessor] variant 0). [completion] is the coroutine frame's
 * completion, null when the block is created for launching.
 */
class IntroductionStateCollector(
    private val flow: TransformedFlow,
    private val fragment: IntroductionFragment,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        collectIntroState(flow, fragment)
    }
}
