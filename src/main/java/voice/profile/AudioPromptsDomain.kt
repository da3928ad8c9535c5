package voice.profile

/** The prompts of an audio profile: system prompts and conversation prompts, per language. */
data class AudioPromptsDomain(
    val systemPrompts: List<SystemPrompts>,
    val conversationPrompts: List<ConversationPrompts>,
)
