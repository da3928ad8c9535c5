package luna.config

/** The voice-assistant sound prompts: first use, session start, while thinking, session end. */
enum class PromptType {
    ONBOARDING,
    INTRO,
    THINKING,
    OUTRO
}
