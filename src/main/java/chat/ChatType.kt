package chat

/** The kind of a chat; MappingCollector kind 23 keeps only pairs whose second is CHAT_AI. */
enum class ChatType { CHAT_AI }
