package app.command.model

// The wake-word phrases under the names the language configuration gives them.
typealias AlexaPhrase = Alexa
typealias AssistantPhrase = Assistant
typealias ChatAiPhrase = ChatAi
typealias GenericPhrase = Generic
typealias HotWordPhrase = HotWord
typealias IHeartPhrase = IHeart
typealias LunaPhrase = Luna
typealias MessengerPhrase = Messenger
typealias TuneInPhrase = TuneIn
typealias VoiceWriterPhrase = VoiceWriter
