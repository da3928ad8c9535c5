package agent.state

import kotlin.coroutines.Continuation

/**
 * The session-start steps that WebViewEventHandler hands to AgentManager.withVoiceControlCheck
 * for a subscription ON (One) and a TOGGLE while the agent is not ready (Two); both start the
 * Luna session, as sendLunaMessage's own check does. The continuation slot is unused.
 */
internal fun SuspendStepOne(agentManager: AgentManager, completion: Continuation<*>?): suspend () -> Unit =
    { agentManager.startLunaSessionUseCase() }

internal fun SuspendStepTwo(agentManager: AgentManager, completion: Continuation<*>?): suspend () -> Unit =
    { agentManager.startLunaSessionUseCase() }
