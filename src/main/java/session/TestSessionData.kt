package session

import io.mimi.sdk.core.model.headphones.Headphone

/** The data of one hearing-test session: the headphone it runs with (null until known). */
data class TestSessionData(
    val headphone: Headphone? = null,
)
