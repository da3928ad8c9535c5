package stt.session

/**
 * The speech-to-text session's message repositories, in the slots [SendUserMessage] reads:
 * [secondary] is the chat's message writer (app.dispatch.ExperienceConfigApi) and [tertiary] the
 * mapper that gives each message a fresh turn uuid (app.message.MessageUuidRefresher).
 */
class SttMessageRepositories(
    val secondary: Any?,
    val tertiary: Any?,
)
